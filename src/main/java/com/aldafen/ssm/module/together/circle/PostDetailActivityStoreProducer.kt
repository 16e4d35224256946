/*
 * Supplies the host activity's ViewModelStore, so view models are shared across the activity's
 * fragments; fails if the fragment is unattached.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Kotlin class for lambda in "by activityViewModels(...) { ... }"

class PostDetailActivityStoreProducer(
  private val fragment: Fragment,
) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}

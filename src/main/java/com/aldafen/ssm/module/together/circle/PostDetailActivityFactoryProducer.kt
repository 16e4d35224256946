/*
 * Returns the factory of the activity hosting the fragment, so view models are built the
 * activity's way; requireActivity throws when the fragment is unattached.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Kotlin class for lambda in "by activityViewModels(...) { ... }"

class PostDetailActivityFactoryProducer(
  private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}

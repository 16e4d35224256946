/*
 * Returns the caller's creation extras when a producer is set and gives non-null, else the host
 * activity's default extras; requireActivity throws if the fragment is unattached.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Kotlin class for lambda in "by activityViewModels(...) { ... }"

class PostDetailActivityExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras = this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
}

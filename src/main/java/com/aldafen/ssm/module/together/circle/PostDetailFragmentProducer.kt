package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment

// Kotlin class for lambda in "viewModels(...) { ... }"

class PostDetailFragmentProducer(
  private val fragment: Fragment,
) : Function0<Fragment> {
  /**
   * Always returns the fragment given at construction, unchanged.
   */
  override operator fun invoke(): Fragment = this.fragment
}

/*
 * Wraps a fragment as a no-argument function that always returns it.
 */
package com.aldafen.ssm.module.ugsc.topic

import androidx.fragment.app.Fragment

class FragmentProvider6(
  private val thisViewModels: Fragment,
) : () -> Fragment {
  override operator fun invoke(): Fragment = thisViewModels
}

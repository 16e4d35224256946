/*
 * Returns the fragment it was built with on every call.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.fragment.app.Fragment

private class ViewModelFragmentProducer6(private val fragment: Fragment) : () -> Fragment {
  override fun invoke() = fragment
}

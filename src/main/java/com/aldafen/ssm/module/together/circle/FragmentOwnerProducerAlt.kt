/*
 * Same as FragmentOwnerProducer: every call returns the constructor's fragment.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment

class FragmentOwnerProducerAlt(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment

}

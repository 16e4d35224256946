/*
 * A function object that returns the fragment it was constructed with, unchanged, on every call.
 */
package com.aldafen.ssm.module.share.main.my

import androidx.fragment.app.Fragment

class MyDemandDetailFragmentProducer(private val fragment: Fragment) :
    () -> Fragment {
  override fun invoke(): Fragment {

    return fragment
  }
}

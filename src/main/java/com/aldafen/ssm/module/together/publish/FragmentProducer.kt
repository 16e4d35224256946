/*
 * Wraps one fixed Fragment as a producer that returns that same instance on every call.
 */
package com.aldafen.ssm.module.together.publish

import androidx.fragment.app.Fragment

class FragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

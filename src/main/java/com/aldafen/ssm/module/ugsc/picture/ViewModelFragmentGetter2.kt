/*
 * Wraps a fixed Fragment as a function that returns it on every call.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.fragment.app.Fragment

class ViewModelFragmentGetter2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}

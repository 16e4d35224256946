/*
 * Returns the same fragment it was given, unchanged, each time it is invoked.
 */
package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment

internal class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

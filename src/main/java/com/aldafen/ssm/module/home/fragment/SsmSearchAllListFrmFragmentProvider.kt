/*
 * Returns the same fragment it was built with on every call.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment

internal class SsmSearchAllListFrmFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

/*
 * A function object that returns the fragment it was built with, on every call.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment

private class HomeNewFragmentFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

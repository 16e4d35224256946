/*
 * Returns the fragment it was built with, as a zero-argument producer.
 */
package com.aldafen.ssm.module.my.fragment

import androidx.fragment.app.Fragment

class ThisFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}

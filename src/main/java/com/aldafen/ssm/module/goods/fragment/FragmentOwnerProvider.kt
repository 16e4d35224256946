/*
 * Always returns the fragment passed to its constructor.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Always returns the fragment it was built with. As a () -> Fragment, it fits where OwnerProducer
 * expects a () -> Any to cast.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}

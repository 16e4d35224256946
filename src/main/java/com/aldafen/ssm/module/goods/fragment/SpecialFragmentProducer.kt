/*
 * Returns the same given Fragment on every call, so a ViewModel lookup uses that Fragment itself
 * as its owner.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment

// viewModels 委托使用：以 Fragment 自身作为 owner
class SpecialFragmentProducer(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

/*
 * Each invoke returns the same fragment passed to the constructor.
 */
package com.aldafen.ssm.module.my.fragment.mine

import androidx.fragment.app.Fragment

class MineFragmentViewModelsDefault6(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

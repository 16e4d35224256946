/*
 * Hands back the fragment it was built with on each invoke.
 */
package com.aldafen.ssm.module.my.fragment.mine

import androidx.fragment.app.Fragment

class MineFragmentViewModelsDefault1(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

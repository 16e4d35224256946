package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as view model store owner.
 */
class SsmSearchAllListFrmSpecialInlinedViewModelsDefault11(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call, so that fragment's own store is used.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}

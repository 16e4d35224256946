package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class ViewModelFragmentFallbackProvider(
        private val fragment: Fragment,
) : Function0<Fragment> {
    /**
     * Returns the same fragment every call, scoping view models to it.
     */
    public override fun invoke(): Fragment {
        return fragment
    }
}

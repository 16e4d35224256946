/*
 * Function object whose invoke always returns the fragment it was built with, unchanged and not
 * copied.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment

class SsmCommonSearchListFrmSpecialInlinedViewModelsDefault1<T : Fragment>(
    private val thisViewModels: T,
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}

/*
 * Builds a supplier whose invoke hands back the captured fragment itself every time, without any
 * lookup or wrapping.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment

/** @suppress */
@Suppress("FunctionName")
fun <T : Fragment> SsmCommonSearchListFrmSpecialInlinedViewModelsDefault6(
    thisViewModels: T
): Function0<Fragment> = object : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}

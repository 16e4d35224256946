/*
 * Always returns the fragment it was given, for use where a producer of the owning fragment is
 * expected.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelsLambda6(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Each call returns the fragment passed to the constructor, the same reference every time.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.fragment.app.Fragment

/**
 * viewModels 委托所用的生产函数
 */
class ViewModelsFragmentProducer(private val fragment: Fragment) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

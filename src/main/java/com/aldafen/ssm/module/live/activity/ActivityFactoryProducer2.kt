package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment

/**
 * 使用Activity的ViewModelProvider.Factory来创建对应的ViewModel
 */
fun activityFactoryProducer2(fragment: Fragment) =
    { fragment.requireActivity().defaultViewModelProviderFactory }

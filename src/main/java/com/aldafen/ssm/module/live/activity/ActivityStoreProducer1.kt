package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment

/**
 * 使用Activity的ViewModelStoreOwner来创建对应的ViewModel
 */
fun activityStoreProducer(fragment: Fragment) = { fragment.requireActivity().viewModelStore }

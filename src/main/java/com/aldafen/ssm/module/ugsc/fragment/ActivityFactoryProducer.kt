package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    // 获取宿主 Activity 的 ViewModel 工厂
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

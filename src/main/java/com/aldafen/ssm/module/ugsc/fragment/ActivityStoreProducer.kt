package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    // 获取宿主 Activity 的 ViewModel 存储容器
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

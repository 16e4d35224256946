package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    // 获取 owner 的 ViewModel 存储容器
    override fun invoke(): ViewModelStore {
        // First access resolves the lazy owner; later calls return that same owner's store.
        return ownerDelegate.value.viewModelStore
    }
}

package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 使用Fragment的ViewModelStoreOwner来创建对应的ViewModel
 */
fun fragmentOwnerStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>) =
    { ownerDelegate.value.viewModelStore }

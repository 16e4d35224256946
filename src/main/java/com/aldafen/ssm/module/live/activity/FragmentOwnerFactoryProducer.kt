package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 使用Fragment的ViewModelProvider.Factory来创建对应的ViewModel
 */
fun fragmentOwnerFactoryProducer(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>
) = {
    ownerDelegate.value.let { ownerDelegate ->
        if (ownerDelegate is HasDefaultViewModelProviderFactory) ownerDelegate.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}

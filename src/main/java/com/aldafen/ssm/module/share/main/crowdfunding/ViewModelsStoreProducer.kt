/*
 * Returns the ViewModelStore of the lazily held owner, which is created on the first access to
 * owner.value.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModels 委托所用的生产函数
 */
class ViewModelsStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}

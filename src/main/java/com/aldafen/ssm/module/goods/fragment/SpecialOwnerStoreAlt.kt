package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 特殊的 owner store producer 函数，用于获取 owner 的 viewModelStore
 */
class SpecialOwnerStoreAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading the Lazy here fixes the owner on first use.
     */
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

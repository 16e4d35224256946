/*
 * Returns the ViewModelStore of the lazily resolved owner; the first invoke forces the Lazy, and
 * later calls reuse the same owner instance.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// viewModels 委托使用：返回 owner 的 viewModelStore
class SpecialOwnerStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

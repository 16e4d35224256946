package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class SsmSearchAllListFrmSpecialInlinedViewModelsDefault13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading the value resolves the owner if needed, and the store always comes from that
        // owner.
        return ownerDelegate.value.viewModelStore
    }
}

package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class ViewModelStoreProvider(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        // Reading value resolves the lazy owner on first use, not earlier.
        return ownerDelegate.value.viewModelStore
    }
}

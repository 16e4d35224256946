/*
 * Returns the lazily resolved owner's ViewModelStore, forcing the owner's creation on the first
 * call.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}

/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the Lazy to initialize on first
 * invocation.
 */
package com.aldafen.ssm.module.ugsc.topic

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

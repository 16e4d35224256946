/*
 * Casts whatever the producer returns to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

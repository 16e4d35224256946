/*
 * Returns the producer's result as a ViewModelStoreOwner; a non-owner result throws
 * ClassCastException.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider2(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

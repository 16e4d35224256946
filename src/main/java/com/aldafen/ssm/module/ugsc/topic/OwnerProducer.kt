/*
 * Returns whatever the wrapped ViewModelStoreOwner producer returns, calling it on every
 * invocation.
 */
package com.aldafen.ssm.module.ugsc.topic

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}

/*
 * Casts whatever the wrapped producer returns to a ViewModelStoreOwner, and a result that is not
 * an owner throws ClassCastException.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

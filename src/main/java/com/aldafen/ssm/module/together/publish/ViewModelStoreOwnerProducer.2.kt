package com.aldafen.ssm.module.together.publish

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped producer on every invoke, with no caching here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

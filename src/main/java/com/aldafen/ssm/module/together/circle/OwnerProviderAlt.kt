/*
 * Wraps an owner producer and runs it on each call, with no caching of the result.
 */
package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderAlt(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}

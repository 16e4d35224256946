/*
 * Wraps another owner producer and returns whatever it yields, calling it again on each invoke.
 */
package com.aldafen.ssm.module.together.publish

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner =ownerProducer()
}

/*
 * Casts the untyped producer's result to ViewModelStoreOwner; a result of any other type throws
 * ClassCastException.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    val ownerProducer: () -> Any
): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

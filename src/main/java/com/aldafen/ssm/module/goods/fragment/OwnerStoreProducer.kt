/*
 * Returns the store of the owner behind ownerLazy, reading its value and so resolving the owner if
 * it is not yet resolved.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}

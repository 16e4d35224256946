/*
 * Returns the ViewModelStore of the owner held by the lazy delegate, which resolves that owner on
 * first use.
 */
package com.aldafen.ssm.module.together.publish

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}

/*
 * Supplies the view model store of the lazily resolved owner and resolves that owner when first
 * invoked.
 */
package com.aldafen.ssm.module.share.main.zbj

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ZBJPublishStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

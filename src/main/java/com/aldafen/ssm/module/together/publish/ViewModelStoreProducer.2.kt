package com.aldafen.ssm.module.together.publish

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The lazy owner is resolved on first call and reused afterwards.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

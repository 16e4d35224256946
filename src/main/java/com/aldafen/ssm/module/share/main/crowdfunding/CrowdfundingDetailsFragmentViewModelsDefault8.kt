/*
 * Returns the view-model store of the lazily resolved owner, and the first call makes the Lazy
 * resolve that owner.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CrowdfundingDetailsFragmentViewModelsDefault8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

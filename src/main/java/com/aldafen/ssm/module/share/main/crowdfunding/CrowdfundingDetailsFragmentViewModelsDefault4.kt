/*
 * Yields the CreationExtras used when a view model is built.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CrowdfundingDetailsFragmentViewModelsDefault4(private val extrasProducer: Function0<CreationExtras>?,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {

                        // The owner Lazy is only touched when extrasProducer is null or returns
                        // null, and an owner without a default factory leads to
                        // CreationExtras.Empty.
                        val current = this
                        // Producer extras first, then the owner's default extras, else empty extras
                        return extrasProducer?.invoke() ?: (current.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

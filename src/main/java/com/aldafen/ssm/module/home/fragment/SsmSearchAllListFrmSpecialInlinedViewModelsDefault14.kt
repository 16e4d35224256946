/*
 * Produces creation extras for a view model in a lazily resolved owner, trying the optional
 * producer first, then the owner's defaults, then Empty.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the producer, the owner's defaults or empty ones.
 */
class SsmSearchAllListFrmSpecialInlinedViewModelsDefault14(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Returning early here means the owner delegate is never read when the producer supplies
        // extras.
        extrasProducer?.invoke()?.let { return it }
        val hasDefaultViewModelProviderFactory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

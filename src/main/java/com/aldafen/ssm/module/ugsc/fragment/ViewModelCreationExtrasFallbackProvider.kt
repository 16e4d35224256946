/*
 * Works out creation extras anew on each call, in priority order.
 */
package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given extras, else the owner's default creation extras, else empty extras.
 */
class ViewModelCreationExtrasFallbackProvider(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // Elvis short-circuits, so the lazy owner is resolved only when the producer is absent or
        // returns null. An owner without HasDefaultViewModelProviderFactory yields Empty instead
        // of failing.
        return extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}

/*
 * Supplies the CreationExtras used to build a ViewModel by trying three sources in turn.
 */
package com.aldafen.ssm.module.together.publish

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The caller's producer wins if one is set, and then the lazy owner is never resolved.
        // Otherwise the owner's default extras are used if it offers them, and
        // CreationExtras.Empty if it does not.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}

/*
 * Supplies creation extras for a view model: the caller's producer wins when it returns non-null,
 * otherwise the lazily resolved owner's default extras, else empty extras.
 */
package com.aldafen.ssm.module.share.main.zbj

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ZBJPublishExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasInvoked = extrasProducer?.invoke()
        if (extrasInvoked != null) {
            return extrasInvoked
        } else {
            // Reading value resolves the lazy owner only on this fallback path.
            val owner = ownerDelegate.value
            // Owners without a default factory have no default extras, so Empty is returned.
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else CreationExtras.Empty
        }
    }
}

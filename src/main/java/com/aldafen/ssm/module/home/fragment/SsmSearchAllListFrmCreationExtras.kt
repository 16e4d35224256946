/*
 * Supplies the CreationExtras used when building a view model. An explicit producer wins;
 * otherwise the extras come from the lazily resolved owner's defaults.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SsmSearchAllListFrmCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            // Owners without default-factory support get no extras at all.
            CreationExtras.Empty
        }
}

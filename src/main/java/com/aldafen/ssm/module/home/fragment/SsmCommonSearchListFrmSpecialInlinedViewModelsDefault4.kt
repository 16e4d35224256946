/*
 * Picks the CreationExtras for view model creation, checking an optional producer, then the owner,
 * then an empty default.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** @suppress */
@Suppress("FunctionName")
fun SsmCommonSearchListFrmSpecialInlinedViewModelsDefault4(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> = object : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // With a null producer and an owner that has no default factory, both elvis steps fall
        // through and CreationExtras.Empty is returned.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/*
 * Returns a lambda that yields the supplied extras. Otherwise it uses the lazy owner's default
 * extras, or CreationExtras.Empty if the owner has no default factory.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun fragmentOwnerExtrasProducer(
    extrasProducer: (() -> CreationExtras?)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
) = {
    extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}

/*
 * Produces creation extras for a view model in this order: the caller's producer if given, else
 * the owner's defaults, else empty extras. An owner that lacks HasDefaultViewModelProviderFactory
 * falls to the empty case.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // ownerLazy.value is read only when no producer is given, so a supplied producer leaves
        // the owner unresolved.
        return extrasProducer?.invoke() ?: run {
            // the owner's defaults if it provides them, else empty extras
            val defaultViewModelCreationExtras = when (val owner = ownerLazy.value) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
            defaultViewModelCreationExtras
        }
    }
}

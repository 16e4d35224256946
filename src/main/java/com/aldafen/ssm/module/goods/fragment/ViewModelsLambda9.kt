/*
 * Builds CreationExtras for a ViewModel lookup: the supplied extras first, then the owner's
 * default extras, then empty extras.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelsLambda9(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    // Uses the supplied extras, otherwise the owner's defaults or empty extras.
    override fun invoke(): CreationExtras {
        // The producer may be absent; both an absent producer and a null result move on to the
        // owner.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Only an owner that implements HasDefaultViewModelProviderFactory provides default
        // extras; any other owner, such as a plain ViewModelStoreOwner, gets CreationExtras.Empty.
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}

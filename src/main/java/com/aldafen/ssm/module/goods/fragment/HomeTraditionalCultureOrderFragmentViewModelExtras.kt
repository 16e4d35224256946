/*
 * Supplies the CreationExtras used when a ViewModel is created. A given producer's result is used
 * first. Otherwise the lazily resolved owner's default extras are used if it provides them, and
 * CreationExtras.Empty if not.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 说明: 用于提供 ViewModel 创建时的 CreationExtras。
 **/
private class HomeTraditionalCultureOrderFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading the Lazy here delays the owner lookup until extras are requested.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

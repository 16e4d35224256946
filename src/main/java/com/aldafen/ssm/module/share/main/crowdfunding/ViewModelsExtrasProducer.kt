/*
 * Supplies CreationExtras for a view model lookup. It prefers the extras returned by
 * extrasProducer, then the owner's default extras when the owner has a default factory, and
 * finally CreationExtras.Empty.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * viewModels 委托所用的生产函数
 */
class ViewModelsExtrasProducer(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val owner: Lazy<ViewModelStoreOwner>
                              ) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both reach the same fallback chain.
        return extrasProducer?.let {
            extrasProducer()
                    ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        }
                ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}

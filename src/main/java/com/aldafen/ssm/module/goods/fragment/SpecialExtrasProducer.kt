/*
 * Supplies CreationExtras for a ViewModel lookup: a caller-given producer wins, otherwise the
 * lazily resolved owner's default extras are used, and an owner without default-factory support
 * yields CreationExtras.Empty.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// viewModels 委托使用：优先使用 extrasProducer，否则取 owner 的默认 CreationExtras
class SpecialExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer is called on every invoke, and the owner delegate is not read at all when a
        // producer is present.
        extrasProducer?.let {
            return it()
        }
        val owner = ownerDelegate.value
        // 使用 when 表达式处理 HasDefaultViewModelProviderFactory
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}

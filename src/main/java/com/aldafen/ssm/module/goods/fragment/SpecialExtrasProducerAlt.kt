/*
 * Produces CreationExtras by the same rule as SpecialExtrasProducer: an explicit producer takes
 * precedence, then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 特殊的 extras producer 函数，优先使用 extrasProducer，否则取 owner 的默认 CreationExtras
 */
class SpecialExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.let { producer ->
            return producer()
        }
        
        // Reading value resolves the Lazy owner only on this path, so the owner is never requested
        // while a producer is given; once resolved, the same instance is reused.
        val owner = ownerDelegate.value
        
        // 对于未实现 HasDefaultViewModelProviderFactory 的 ViewModelStoreOwner，回退到空值
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelCreationExtras
            }
            else -> CreationExtras.Empty
        }
    }
}

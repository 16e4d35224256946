/*
 * Supplies CreationExtras for a ViewModel lookup from three sources in turn: the optional caller
 * producer, then the lazily held owner, then CreationExtras.Empty.
 */
package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    // 优先使用外部提供的 extras，其次取 owner 的默认 extras，否则为空
    override fun invoke(): CreationExtras {
        // The owner Lazy is read only when no extras producer was given, so the owner is not
        // resolved at all otherwise.
        return extrasProducer?.invoke() ?: ownerDelegate.value.run {
            if (this is HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}

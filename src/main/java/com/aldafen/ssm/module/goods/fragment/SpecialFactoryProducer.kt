/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner offers one,
 * otherwise the default factory of the given Fragment.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// viewModels 委托使用：取 owner 的默认 Factory，否则使用 Fragment 的默认 Factory
class SpecialFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved here rather than at construction, deferring it until the factory
        // is first needed; an owner lacking a default factory falls back to the Fragment's, so a
        // factory is always returned.
        val owner = ownerDelegate.value
        // 使用 when 表达式处理 HasDefaultViewModelProviderFactory
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> thisViewModels.defaultViewModelProviderFactory
        }
    }
}

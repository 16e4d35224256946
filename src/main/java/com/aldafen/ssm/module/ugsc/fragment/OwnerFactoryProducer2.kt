/*
 * Chooses a ViewModel factory by asking the lazy owner first and falling back to the given
 * fragment's default factory.
 */
package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class OwnerFactoryProducer2(
    private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // 优先使用 owner 的默认工厂，否则回退到 Fragment 的默认工厂
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast yields null for owners lacking a default factory, which triggers the
        // fragment fallback.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * that owner is a HasDefaultViewModelProviderFactory, and falls back to the fragment's own default
 * factory otherwise.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 说明: 用于提供 ViewModel 的工厂实例。
 **/
private class HomeTraditionalCultureOrderFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy inside invoke delays the owner lookup until a factory is needed.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

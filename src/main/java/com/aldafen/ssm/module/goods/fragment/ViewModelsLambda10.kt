/*
 * Picks the ViewModel factory for a store owner that is resolved lazily, with this fragment as the
 * fallback.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelsLambda10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    // Prefers the owner's default factory, falling back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy value may resolve the owner at this point; an owner without
        // HasDefaultViewModelProviderFactory gives null here.
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // Example: an owner that is an activity or fragment supplies its own factory, while a bare
        // ViewModelStoreOwner falls back to this fragment's.
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

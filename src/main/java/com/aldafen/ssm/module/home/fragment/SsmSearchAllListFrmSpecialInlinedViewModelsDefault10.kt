/*
 * Produces the factory for a view model stored in a lazily resolved owner, preferring that owner's
 * default factory and otherwise the fragment's.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory, falling back to the fragment's.
 */
class SsmSearchAllListFrmSpecialInlinedViewModelsDefault10(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = ownerDelegate.value
        // The safe cast yields null for owners without a default factory, so the elvis falls back
        // to the fragment.
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

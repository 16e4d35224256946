/*
 * Produces the ViewModelProvider.Factory for a view-model lookup, checking the lazily resolved
 * store owner before the fragment itself.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CrowdfundingDetailsFragmentViewModelsDefault5(private val thisViewModels: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {

                        val current = this
                        // Reading ownerDelegate.value resolves the lazy owner on first use, and
                        // the safe cast yields null for an owner that does not implement
                        // HasDefaultViewModelProviderFactory.
                        val factory = current.ownerDelegate.value as? HasDefaultViewModelProviderFactory
                        // Fall back to the fragment's factory when the owner has none
                        return factory?.defaultViewModelProviderFactory ?: current.thisViewModels.defaultViewModelProviderFactory
    }
}

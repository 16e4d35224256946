/*
 * Picks the ViewModelProvider.Factory for a lazily resolved store owner, using the owner's own
 * default factory when it has one and the fragment's default factory otherwise.
 */
package com.aldafen.ssm.module.ugsc.topic

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class FactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value here forces the Lazy to resolve the owner on first
        // invocation.
        return ownerDelegate.value.let { owner ->
            return@let if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}

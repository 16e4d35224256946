/*
 * Chooses the ViewModelProvider.Factory for a ViewModel lookup, preferring the owner's default
 * factory.
 */
package com.aldafen.ssm.module.together.publish

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val thisViewModels: Fragment , private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The owner comes from the lazy delegate. If it does not implement
        // HasDefaultViewModelProviderFactory, the given fragment's own default factory is used
        // instead.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?:thisViewModels.defaultViewModelProviderFactory
    }

}

/*
 * Picks the view-model factory for a lazily resolved owner: the owner's own default factory when
 * it offers one, otherwise the given fragment's default factory.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProviderAlt(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the lazy owner on first call.
        return ownerDelegate.value.run {
            if (this is HasDefaultViewModelProviderFactory) defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
        }
    }

}

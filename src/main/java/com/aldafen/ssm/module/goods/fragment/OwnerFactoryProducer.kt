/*
 * Chooses the view-model factory: the owner's default factory when the owner offers one, else the
 * fragment's own default factory.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProducer(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading ownerLazy.value forces the owner to be resolved here, so the lazy must be able to
     * produce it whenever a factory is asked for.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // the owner's factory, else the fragment's
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

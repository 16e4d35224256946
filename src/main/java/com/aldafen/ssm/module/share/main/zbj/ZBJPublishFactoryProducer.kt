/*
 * Chooses the view model factory: the lazily resolved owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package com.aldafen.ssm.module.share.main.zbj

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ZBJPublishFactoryProducer(
    private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The safe cast gives null for owners without a default factory, so the elvis falls back
        // to the fragment.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Builds a supplier of the view model factory: on invoke it resolves the lazy owner and prefers
 * that owner's default factory over the fragment's.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** @suppress */
@Suppress("FunctionName")
fun <T : Fragment> SsmCommonSearchListFrmSpecialInlinedViewModelsDefault10(
    thisViewModels: T,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelProvider.Factory> = object : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on the first invoke, so the owner is looked up
        // no earlier than the factory is needed.
        val owner = ownerDelegate.value
        // An owner that is not a HasDefaultViewModelProviderFactory makes the as? cast null, and
        // the fragment's own default factory is used instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}

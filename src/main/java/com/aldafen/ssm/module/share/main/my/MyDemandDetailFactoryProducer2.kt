/*
 * Picks a ViewModelProvider.Factory for a ViewModel request. It prefers the default factory of the
 * lazily resolved owner and falls back to the given fragment's default factory.
 */
package com.aldafen.ssm.module.share.main.my

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MyDemandDetailFactoryProducer2(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {

    // The owner is fetched through Lazy, so it is computed at most once.
    return ownerDelegate.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory }
  }
}

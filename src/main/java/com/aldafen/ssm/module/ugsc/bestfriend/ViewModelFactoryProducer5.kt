/*
 * Picks the ViewModelProvider.Factory: the owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProducer5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // The Lazy creates the owner on first access and reuses it after.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory)
      owner.defaultViewModelProviderFactory
    else
      fragment.defaultViewModelProviderFactory
  }
}

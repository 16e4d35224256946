package com.aldafen.ssm.module.ugsc.topic

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory, or the fragment's when the owner has none.
class DefaultFactoryProvider5(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  /**
   * Reading ownerDelegate.value creates the lazy owner on the first call, so a failing owner
   * producer fails here, not at construction.
   */
  override operator fun invoke(): ViewModelProvider.Factory =
      (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
}

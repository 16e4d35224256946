/*
 * Picks the owner's default factory when the lazily resolved owner implements
 * HasDefaultViewModelProviderFactory, and the fragment's own default factory otherwise; the first
 * invoke forces the owner Lazy to initialize.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Kotlin class for lambda in "by viewModels(...) { ... }"

class PostDetailOwnerFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = if(this.ownerDelegate.value is HasDefaultViewModelProviderFactory)
                  (this.ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory else this.fragment.defaultViewModelProviderFactory
}

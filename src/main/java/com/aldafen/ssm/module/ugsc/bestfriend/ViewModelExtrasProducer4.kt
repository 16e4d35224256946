/*
 * Supplies CreationExtras for a ViewModel lookup. A caller-given producer wins; otherwise the
 * owner's default extras are used, or CreationExtras.Empty when the owner has none.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProducer4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val factoryPromise = extrasProducer?.invoke()
    if (factoryPromise != null) {
      return factoryPromise
    }
    // Reading value resolves the lazy owner only when no producer was given.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
  }
}

/*
 * Supplies the CreationExtras used when a ViewModel is created, as a no-argument function object.
 */
package com.aldafen.ssm.module.ugsc.topic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Prefers the given extras, then the owner's defaults, then empty extras.
class ExtrasProvider4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * A producer's result is never null, so the owner Lazy is forced only when no producer was
   * given.
   */
  override operator fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
      CreationExtras.Empty
}

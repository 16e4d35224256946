/*
 * Chooses creation extras for a ViewModel: a non-null result from the optional producer wins,
 * otherwise the owner's defaults are used.
 */
package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: run {
      // Reading value resolves the Lazy owner on first access; an owner without a default factory
      // yields empty extras.
      val owner = ownerDelegate.value
      if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
      else CreationExtras.Empty
    }
  }
}

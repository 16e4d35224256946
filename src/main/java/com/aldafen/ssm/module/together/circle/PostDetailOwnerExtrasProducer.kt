/*
 * Chooses extras in order: the caller's producer if set and non-null, then the owner's default
 * extras when it implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty; reading
 * the owner resolves its Lazy.
 */
package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Kotlin class for lambda in "by viewModels(...) { ... }"

class PostDetailOwnerExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras = this.extrasProducer?.invoke() ?: if(this.ownerDelegate.value is HasDefaultViewModelProviderFactory)
                  (this.ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
}

/*
 * Casts what the owner lambda returns to ViewModelStoreOwner; any other type throws
 * ClassCastException on invoke.
 */
package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.ViewModelStoreOwner

// Kotlin class for lambda in "viewModels(...) { ... }"

class PostDetailOwnerCastProducer(
  private val ownerProducer: () -> Any,
) : Function0<ViewModelStoreOwner> {
  override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

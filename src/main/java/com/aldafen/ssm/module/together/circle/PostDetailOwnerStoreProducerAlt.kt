/*
 * Reads the ViewModelStore from the owner Lazy, resolving the owner on first use and reusing it
 * afterwards.
 */
package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Kotlin class for lambda in "viewModels(...) { ... }"

class PostDetailOwnerStoreProducerAlt(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

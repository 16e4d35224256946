package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Resolves the lazy owner and returns its ViewModelStore; the owner is created on the first call
 * only.
 */
class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    val owner = ownerDelegate.value
    return owner.viewModelStore
  }

}

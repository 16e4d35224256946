package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Delegates to the wrapped producer, calling it again on every invoke without caching the owner.
 */
class ViewModelOwnerFromProducer(
  private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()

}

/*
 * Forwards each call to the wrapped producer, calling it again every time with no caching.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke() = ownerProducer()
}

/*
 * Adapts an untyped producer to yield a ViewModelStoreOwner, calling it on each invoke and casting
 * the result.
 */
package com.aldafen.ssm.module.ugsc.topic

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer2(
  private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
  /**
   * A result of any other type throws ClassCastException here.
   */
  override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

package com.aldafen.ssm.module.together.circle

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Same delegation as ViewModelOwnerFromProducer: each invoke calls the wrapped producer anew.
 */
class ViewModelOwnerFromProducerAlt(
  private val ownerProducerAlt: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

  override fun invoke(): ViewModelStoreOwner = ownerProducerAlt.invoke()
}

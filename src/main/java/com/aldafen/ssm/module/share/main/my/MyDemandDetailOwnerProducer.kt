/*
 * Forwards each call to the wrapped owner producer. Nothing is cached, so every invocation runs
 * that producer again.
 */
package com.aldafen.ssm.module.share.main.my

import androidx.lifecycle.ViewModelStoreOwner

class MyDemandDetailOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {

    return ownerProducer.invoke()
  }
}

/*
 * Returns the viewModelStore of the owner held in a Lazy. That owner is resolved once, on the
 * first call, and reused afterwards.
 */
package com.aldafen.ssm.module.share.main.my

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MyDemandDetailStoreProducer2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
  override fun invoke(): ViewModelStore {

    return ownerDelegate.value.viewModelStore
  }
}

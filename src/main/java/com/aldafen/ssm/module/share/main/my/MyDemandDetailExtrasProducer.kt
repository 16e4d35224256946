/*
 * Supplies the CreationExtras used to build a ViewModel. An explicit producer wins when one is
 * given; otherwise the extras come from the lazily resolved store owner.
 */
package com.aldafen.ssm.module.share.main.my

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MyDemandDetailExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
  override fun invoke(): CreationExtras {

    // Reading ownerDelegate.value resolves the owner only on this fallback path. An owner without
    // default extras yields CreationExtras.Empty.
    return extrasProducer?.invoke() ?: ownerDelegate.value.let {
      (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
  }
}

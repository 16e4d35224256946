/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces the Lazy to
 * create that owner.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override fun invoke() = ownerDelegate.value.viewModelStore
}

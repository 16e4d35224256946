/*
 * Returns the ViewModelStore of a lazily resolved owner, and the owner is computed only on the
 * first call.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

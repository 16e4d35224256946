/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the lazy on the first call.
 */
package com.aldafen.ssm.module.my.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

/*
 * Returns the view model store of the lazily resolved owner, which is created on the first call.
 */
package com.aldafen.ssm.module.my.fragment.mine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MineFragmentViewModelsDefault13(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on first call and reusing it
 * afterwards.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SsmSearchAllListFrmViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

/*
 * Supplies the ViewModelStore of the lazily resolved owner, deferring the owner lookup until
 * invoke is first called.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** @suppress */
@Suppress("FunctionName")
fun SsmCommonSearchListFrmSpecialInlinedViewModelsDefault3(ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> =
        object : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

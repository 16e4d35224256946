/*
 * Returns the ViewModelStore of the owner held in the Lazy, reading it on each call so the owner
 * lookup waits until a store is needed.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 说明: 用于桥接承载页面的 ViewModelStore。
 **/
private class HomeTraditionalCultureOrderFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

/*
 * Supplies the ViewModelStore of a lazily resolved owner, resolving that owner on first
 * invocation.
 */
package com.aldafen.ssm.module.together.circle

class CircleFragmentViewModelStore(
    private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore = ownerDelegate.value.viewModelStore
}

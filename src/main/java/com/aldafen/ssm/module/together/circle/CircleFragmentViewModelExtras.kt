/*
 * Supplies CreationExtras on demand: the passed producer's result if a producer was given,
 * otherwise the owner's defaults.
 */
package com.aldafen.ssm.module.together.circle

class CircleFragmentViewModelExtras(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras =
        extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners without a default factory yield CreationExtras.Empty, and the lazy owner is
            // resolved only on this branch.
            if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
        }
}

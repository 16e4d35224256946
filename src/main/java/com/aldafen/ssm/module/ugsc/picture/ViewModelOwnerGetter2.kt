/*
 * Casts each result of an untyped producer to ViewModelStoreOwner, and any other type throws
 * ClassCastException.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerGetter2(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}

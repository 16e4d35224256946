/*
 * Turns an untyped producer into an owner supplier. The producer's result must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class SsmSearchAllListFrmOwnerProducer(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

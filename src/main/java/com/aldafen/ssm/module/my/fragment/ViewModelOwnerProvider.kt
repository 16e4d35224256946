/*
 * Calls the producer and casts its result; anything that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.aldafen.ssm.module.my.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

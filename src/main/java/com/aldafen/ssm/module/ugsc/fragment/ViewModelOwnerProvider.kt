package com.aldafen.ssm.module.ugsc.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner produced by the given producer.
 */
class ViewModelOwnerProvider(
        private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer on every invoke; nothing is cached here.
     */
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}

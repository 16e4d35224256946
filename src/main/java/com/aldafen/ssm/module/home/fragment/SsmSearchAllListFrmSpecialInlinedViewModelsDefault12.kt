package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner from its producer.
 */
class SsmSearchAllListFrmSpecialInlinedViewModelsDefault12(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The producer is called again on every invocation; nothing is cached here.
        return ownerProducer()
    }
}

package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 特殊的 owner producer 函数，通过 ownerProducer 获取 ViewModelStoreOwner
 */
class SpecialOwnerProducerAlt(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    /**
     * Each call runs ownerProducer again, with no caching.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

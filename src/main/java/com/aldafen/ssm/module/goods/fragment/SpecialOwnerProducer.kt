/*
 * Wraps an owner lambda as a Function0, calling it anew on each invoke without caching its result.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.lifecycle.ViewModelStoreOwner

// viewModels 委托使用：通过 ownerProducer 获取 ViewModelStoreOwner
class SpecialOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

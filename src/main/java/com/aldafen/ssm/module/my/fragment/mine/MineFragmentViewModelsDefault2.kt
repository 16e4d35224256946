/*
 * Calls the producer and casts its result to ViewModelStoreOwner; null or any other type fails the
 * cast.
 */
package com.aldafen.ssm.module.my.fragment.mine

import androidx.lifecycle.ViewModelStoreOwner

class MineFragmentViewModelsDefault2(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

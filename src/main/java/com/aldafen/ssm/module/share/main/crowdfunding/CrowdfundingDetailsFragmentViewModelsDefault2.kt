/*
 * Forwards each call to the wrapped owner producer and returns whatever owner it gives back.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.lifecycle.ViewModelStoreOwner

class CrowdfundingDetailsFragmentViewModelsDefault2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner>{
    override fun invoke() = ownerProducer()
}

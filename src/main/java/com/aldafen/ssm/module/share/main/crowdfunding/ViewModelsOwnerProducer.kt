/*
 * Calls ownerProducer and casts its result to ViewModelStoreOwner. Any result that is not a
 * ViewModelStoreOwner, null included, throws at the cast.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModels 委托所用的生产函数
 */
class ViewModelsOwnerProducer(private val ownerProducer: kotlin.jvm.functions.Function0<Any?>) :
        kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

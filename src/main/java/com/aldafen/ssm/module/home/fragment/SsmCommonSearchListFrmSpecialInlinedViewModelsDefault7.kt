/*
 * Wraps an owner producer in a Function0; every invoke runs the producer again, so any reuse of
 * one owner depends on that producer.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

/** @suppress */
@Suppress("FunctionName")
fun SsmCommonSearchListFrmSpecialInlinedViewModelsDefault7(ownerProducer: () -> ViewModelStoreOwner):
    Function0<ViewModelStoreOwner> = object : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

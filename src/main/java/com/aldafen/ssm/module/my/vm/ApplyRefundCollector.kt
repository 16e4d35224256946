/*
 * On each emission, shows a fixed confirmation toast through Toaster, then runs the no-argument
 * callback.
 */
package com.aldafen.ssm.module.my.vm

import com.hjq.toast.Toaster

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 申请退款成功的处理
 */
class ApplyRefundCollector(private val callback: () -> Unit) : FlowCollector<String> {
    /**
     * The emitted string is discarded; only the fact of an emission matters.
     */
    override suspend fun emit(value: String) {
        Toaster.show("申请成功")
        callback()
    }
}

/*
 * Signals success to the callback: whatever Boolean the flow emits, the callback always receives
 * true.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 未成年申请退款成功的处理
 */
class ApplyRefundUnderageCollector(private val callback: (Boolean) -> Unit) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        callback(true)
    }
}

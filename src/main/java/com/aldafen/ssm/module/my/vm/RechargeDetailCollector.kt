/*
 * Wraps a callback as a FlowCollector of recharge records, invoking it once per emitted response
 * on the collecting coroutine.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RechargeDetailCollector(private val callback: (RechargeRecordResponse) -> Unit) :
    FlowCollector<RechargeRecordResponse> {
    override suspend fun emit(value: RechargeRecordResponse) = callback.invoke(value)
}

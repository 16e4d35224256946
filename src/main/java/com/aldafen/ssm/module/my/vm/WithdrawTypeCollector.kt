/*
 * Hands each emitted RechargeTypeResponse directly to the callback supplied at construction, with
 * no view-model state involved.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawTypeCollector(private val callback: (RechargeTypeResponse) -> Unit) : FlowCollector<RechargeTypeResponse> {
    override suspend fun emit(value: RechargeTypeResponse) {
        callback.invoke(value)
    }
}

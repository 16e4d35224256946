/*
 * Emits an order-info payload to a collector, but only when the wrapped response reports code 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.OrderInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MyOrderEmitter(
    private val response:BaseResponse<OrderInfoResponse>,
    private val collector:FlowCollector<OrderInfoResponse>) {

    suspend operator fun invoke() {
        // Any code other than 200 emits nothing, so the collector receives no value from this
        // call.
        if (response.code == 200) {
            collector
                .emit(
                    response
                        .data
                )
        }
    }
}

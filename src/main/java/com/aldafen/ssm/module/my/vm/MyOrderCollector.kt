/*
 * Forwards each order response a flow emits, null included, directly to the callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.OrderInfoResponse

import kotlinx.coroutines.flow.FlowCollector

class MyOrderCollector(private val callback: (OrderInfoResponse?) -> Unit) :
    FlowCollector<OrderInfoResponse?> {
    override suspend fun emit(value: OrderInfoResponse?) {
        callback(value)
    }
}

/*
 * Writes each emitted order status response into a shared reference cell, so the caller can read
 * the most recent status after collecting.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.OrderStatusResponse
import kotlinx.coroutines.flow.FlowCollector

class OrderStatusCollector(
    private val result: kotlin.jvm.internal.Ref.ObjectRef<OrderStatusResponse>
) : FlowCollector<OrderStatusResponse> {
    override suspend fun emit(value: OrderStatusResponse) {
        result.element = value
    }
}

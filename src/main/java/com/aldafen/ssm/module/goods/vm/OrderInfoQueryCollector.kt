/*
 * Captures order-info values from a flow into a caller-owned reference instead of invoking a
 * callback.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class OrderInfoQueryCollector(private val result: Ref.ObjectRef<PayOrderInfoResponse?>) :
    FlowCollector<PayOrderInfoResponse> {
    override suspend fun emit(value: PayOrderInfoResponse) {
        // Each emission overwrites the previous one, so the reference ends up holding the final
        // value.
        result.element = value
    }
}

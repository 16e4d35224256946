/*
 * Captures emitted order price responses in a caller-held Ref.ObjectRef, so the caller can read
 * the result after collection.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class NotPaidOrderPriceCollector<T>(
    private val result: Ref.ObjectRef<OrderPriceResponse>,
) : FlowCollector<OrderPriceResponse> {

    override suspend fun emit(value: OrderPriceResponse) {
        // Overwrites the element, so only the last emitted value remains.
        result.element = value
    }
}

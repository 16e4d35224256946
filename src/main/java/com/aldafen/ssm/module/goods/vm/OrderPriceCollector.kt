/*
 * Publishes each emitted order price on the main dispatcher, where it is set directly on the view
 * model's holder and saved in the caller's result reference, then logs it back in the caller's
 * context.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class OrderPriceCollector(
    private val viewModel: HomeTraditionalCultureOrderViewModel,
    private val result: Ref.ObjectRef<OrderPriceResponse>
) : FlowCollector<OrderPriceResponse> {
    override suspend fun emit(value: OrderPriceResponse) {
        // The value is set synchronously on the main thread before logging
        withContext(Dispatchers.Main) {
            viewModel._orderPrice.setValue(value)
            result.element = value
            L.e("tabList--->>>HomeTraditionalCultureOrderViewModel---getOrderPrice---Dispatchers.Main---setValue")
        }
        L.e("tabList--->>>HomeTraditionalCultureOrderViewModel---getOrderPrice---$value")
    }
}

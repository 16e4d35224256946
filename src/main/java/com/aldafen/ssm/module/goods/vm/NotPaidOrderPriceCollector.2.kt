package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class NotPaidOrderPriceCollector(
    private val viewModel: HomeTraditionalCultureOrderViewModel,
    private val result: Ref.ObjectRef<OrderPriceResponse>
) : FlowCollector<OrderPriceResponse> {
    override suspend fun emit(value: OrderPriceResponse) {
        // Delivery to observers is deferred, while result.element updates immediately on this
        // thread.
        viewModel._orderPrice.postValue(value)
        result.element = value
    }
}

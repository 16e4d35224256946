/*
 * Handles each emitted order price by logging it, posting it to the view model's order-price
 * holder, and storing it in the caller's result reference, which keeps only the latest value.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class AuctionOrderPriceCollector(
    private val viewModel: HomeTraditionalCultureOrderViewModel,
    private val result: Ref.ObjectRef<OrderPriceResponse>
) : FlowCollector<OrderPriceResponse> {
    override suspend fun emit(value: OrderPriceResponse) {
        L.e("tabList--->>>HomeTraditionalCultureOrderViewModel---getAuctionOrderPrice---$value")
        viewModel._orderPrice.postValue(value)
        result.element = value
    }
}

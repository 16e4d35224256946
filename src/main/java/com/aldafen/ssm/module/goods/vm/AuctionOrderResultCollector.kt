/*
 * Stores each emitted auction order response in a shared reference cell, so the caller can read
 * the last value once collection finishes.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.flow.FlowCollector

class AuctionOrderResultCollector(
    private val result: kotlin.jvm.internal.Ref.ObjectRef<SubmitOrderGoodsResponse>
) : FlowCollector<SubmitOrderGoodsResponse> {
    override suspend fun emit(value: SubmitOrderGoodsResponse) {
        result.element = value
    }
}

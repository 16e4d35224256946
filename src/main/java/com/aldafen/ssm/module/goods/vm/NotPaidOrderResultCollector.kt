/*
 * Keeps each emitted not-paid order response in a shared reference cell; after collection ends,
 * the caller reads the latest value from its element.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.flow.FlowCollector

class NotPaidOrderResultCollector(
    private val result: kotlin.jvm.internal.Ref.ObjectRef<SubmitOrderGoodsResponse>
) : FlowCollector<SubmitOrderGoodsResponse> {
    override suspend fun emit(value: SubmitOrderGoodsResponse) {
        result.element = value
    }
}

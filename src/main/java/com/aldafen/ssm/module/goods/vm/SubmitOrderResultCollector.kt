/*
 * Stores each emitted order submission response in a shared reference cell for the caller to read
 * after collection, then writes it to the error log.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitOrderResultCollector(
    private val result: kotlin.jvm.internal.Ref.ObjectRef<SubmitOrderGoodsResponse>
) : FlowCollector<SubmitOrderGoodsResponse> {
    override suspend fun emit(value: SubmitOrderGoodsResponse) {
        result.element = value
        // The logged text is the response's string form.
        L.e("tabList--->>>HomeTraditionalCultureOrderViewModel---submitOrder---$value")
    }
}

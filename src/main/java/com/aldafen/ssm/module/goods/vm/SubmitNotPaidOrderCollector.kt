package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Each emission overwrites result.element, so only the last response survives; an empty flow
 * leaves it unchanged.
 */
class SubmitNotPaidOrderCollector(private val result: Ref.ObjectRef<SubmitOrderGoodsResponse>) :
    FlowCollector<SubmitOrderGoodsResponse> {
    override suspend fun emit(value: SubmitOrderGoodsResponse) {
        // Keeps the emitted response so the caller can read it after collecting
        result.element = value
    }
}

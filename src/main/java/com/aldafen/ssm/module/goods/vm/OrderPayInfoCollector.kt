/*
 * Captures emitted pay info in a caller-held Ref.ObjectRef for reading after collection.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.OrderGoodPayInfoRsp

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class OrderPayInfoCollector<T>(
    private val result: Ref.ObjectRef<OrderGoodPayInfoRsp>,
) : FlowCollector<OrderGoodPayInfoRsp> {

    override suspend fun emit(value: OrderGoodPayInfoRsp) {
        // Overwrites the element, so the last emission wins; if nothing is emitted, the Ref keeps
        // its old element.
        result.element = value
    }
}

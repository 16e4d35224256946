/*
 * Turns each emitted delivery-time estimate into display text and hands it to the fragment
 * together with the goodsId fixed at construction.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.TimeEstimateResp

import kotlinx.coroutines.flow.FlowCollector

private class TimeEstimateCollector(
    private val fragment: GoodsNormalDetailItemFragment,
    private val goodsId: Int
) : FlowCollector<TimeEstimateResp?> {
    override suspend fun emit(value: TimeEstimateResp?) {
        // Fall back to the locally built delivery promise when the estimate is blank
        val text = value?.deliveryTimeDesc
            ?.takeIf { it.isNotBlank() }
            ?: fragment.mGoodsDetail?.let { fragment.buildDeliveryPromiseText(it) }
            ?: ""
        fragment.updateLogisticsTime(
            goodsId = goodsId,
            deliveryTimeDesc = text
        )
    }
}

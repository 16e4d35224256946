/*
 * Delivers every GoodsTimedDetailResp emitted by the timed-detail flow to the callback as soon as
 * it arrives.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp

import kotlinx.coroutines.flow.FlowCollector

internal class SplitTimeDetailCollector(private val callback: (GoodsTimedDetailResp) -> Unit) :
    FlowCollector<GoodsTimedDetailResp> {
    override suspend fun emit(value: GoodsTimedDetailResp) {
        callback(value)
    }
}

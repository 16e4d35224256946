/*
 * Sets goodsDetail on the view model to each emitted response, so a later emission replaces an
 * earlier one.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

import kotlinx.coroutines.flow.FlowCollector

internal class GoodsDetailCollector<T>(
    private val model: GoodsViewModel,
) : FlowCollector<GoodsDetailResp> {

    override suspend fun emit(resp: GoodsDetailResp) {
        model.goodsDetail.value = resp
    }
}

package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

import kotlinx.coroutines.flow.FlowCollector

internal class GoodsDetailCollector(
    private val viewModel: HomeTraditionalCultureOrderViewModel
) : FlowCollector<GoodsDetailResp> {
    override suspend fun emit(value: GoodsDetailResp) {
        // postValue works from any thread, but rapid emissions can collapse to the last one.
        viewModel._goodsDetail.postValue(value)
    }
}

/*
 * Receives merchant lists from a flow and publishes only the first merchant to the view model's
 * merchantsHomeInfo.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean

import kotlinx.coroutines.flow.FlowCollector

internal class MerchantsHomePageByUserIdCollector(
    val viewModel: GoodsViewModel
) : FlowCollector<List<RecommendMerchantsItemBean>?> {
    override suspend fun emit(value: List<RecommendMerchantsItemBean>?) {
        // A null or empty list posts nothing, so merchantsHomeInfo keeps its earlier value; for a
        // list of three merchants only index 0 is posted.
        if (!value.isNullOrEmpty()) {
            viewModel.merchantsHomeInfo.postValue(value[0])
        }
    }
}

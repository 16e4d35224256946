/*
 * Feeds each bid-history list emitted by a flow into the view model's goodsBidHistory via
 * postValue, one call per emission, unchanged.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp

import kotlinx.coroutines.flow.FlowCollector

internal class AuctionBidHistoryCollector(private val viewModel: GoodsViewModel) :
    FlowCollector<List<GoodsAuctionBidHistoryResp>> {
    override suspend fun emit(value: List<GoodsAuctionBidHistoryResp>) {
        viewModel.goodsBidHistory.postValue(value)
    }
}

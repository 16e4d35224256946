/*
 * Forwards each auction service fee response emitted by a flow unchanged to the callback given at
 * construction, with no filtering or conversion.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp

import kotlinx.coroutines.flow.FlowCollector

internal class AuctionServiceFeeCollector(
    private val callback: (GoodsAuctionBidServiceInfoResp) -> Unit
) : FlowCollector<GoodsAuctionBidServiceInfoResp> {
    override suspend fun emit(value: GoodsAuctionBidServiceInfoResp) {
        callback.invoke(value)
    }
}

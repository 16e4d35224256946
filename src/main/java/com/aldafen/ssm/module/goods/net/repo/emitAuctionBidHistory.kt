/*
 * Forwards the list payload of a bid history response to a flow collector, emitting once per call.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<GoodsAuctionBidHistoryResp>>.emitAuctionBidHistory(
    response: BaseResponse<List<GoodsAuctionBidHistoryResp>>
) {
    emit(response.data)
}

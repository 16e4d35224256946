/*
 * Forwards the service-fee info payload of an auction response to a flow collector, emitting
 * exactly once per call.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GoodsAuctionBidServiceInfoResp>.emitAuctionServiceFee(response: BaseResponse<GoodsAuctionBidServiceInfoResp>) {
    emit(response.data)
}

/*
 * Hands the maximum-price payload of an auction response to a flow collector in one emission.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GoodsAuctionMaxPriceResp>.emitAuctionMaxPrice(response: BaseResponse<GoodsAuctionMaxPriceResp>) {
    emit(response.data)
}

/*
 * Passes the payment payload of a bid-rights response to a flow collector as a single emission.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PayGoodsResp>.emitAuctionBidRightsPayment(response: BaseResponse<PayGoodsResp>) {
    emit(response.data)
}

/*
 * Emits true into the flow only when the bid response code is exactly 200, ignoring its string
 * payload.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitAuctionBidResult(response: BaseResponse<String>) {
    emit(response.code == 200)
}

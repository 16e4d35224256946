package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

 /**
 * Suspending helper function to emit auction bid total count from response.
 */
internal suspend fun FlowCollector<Int?>.emitAuctionBidTotalCount(
    response: BaseResponse<Int>
) {
    // The count passes through unchanged, so Int? collectors must handle null.
    emit(response.data)
}

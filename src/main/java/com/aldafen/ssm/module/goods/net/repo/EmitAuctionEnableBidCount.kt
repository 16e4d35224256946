package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

 /**
 * Suspending helper function to emit auction enable bid count from response.
 */
internal suspend fun FlowCollector<Int?>.emitAuctionEnableBidCount(
    response: BaseResponse<Int>
) {
    // No default is applied, so collectors receive the count or null as sent.
    emit(response.data)
}

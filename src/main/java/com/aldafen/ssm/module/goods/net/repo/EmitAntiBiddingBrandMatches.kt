package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingBrandMatchBean
import kotlinx.coroutines.flow.FlowCollector

 /**
 * Suspending helper function to emit anti-bidding brand matches from response.
 */
internal suspend fun FlowCollector<List<AntiBiddingBrandMatchBean>?>.emitAntiBiddingBrandMatches(
    response: BaseResponseNullable<List<AntiBiddingBrandMatchBean>>
) {
    // Passes the data through once with no status check, so collectors must handle a null list.
    emit(response.data)
}

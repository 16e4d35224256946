package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingCategoryBean
import kotlinx.coroutines.flow.FlowCollector

 /**
 * Suspending helper function to emit anti-bidding category data from response.
 */
internal suspend fun FlowCollector<List<AntiBiddingCategoryBean>?>.emitAntiBiddingCategories(
    response: BaseResponseNullable<List<AntiBiddingCategoryBean>>
) {
    // Emits the list unfiltered, so collectors see null and empty lists exactly as received.
    emit(response.data)
}

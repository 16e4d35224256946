/*
 * Emits the data field of a merchant list response into a flow collector, so a repository flow can
 * pass it downstream unchanged.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitMerchantsHomePageInfoByMerchantsId(
    flowCollector: FlowCollector<List<RecommendMerchantsItemBean?>?>,
    response: BaseResponseNullable<List<RecommendMerchantsItemBean>>
) {
    // No mapping or filtering happens here, and emit suspends until the collector has handled the
    // value.
    flowCollector.emit(response.data)
}

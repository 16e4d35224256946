/*
 * Forwards a response's list payload into a flow collector unchanged, with the same shape as the
 * merchants-id variant.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitMerchantsHomePageInfoByUserId(
    flowCollector: FlowCollector<List<RecommendMerchantsItemBean?>?>,
    response: BaseResponseNullable<List<RecommendMerchantsItemBean>>
) {
    // Whatever the response holds, including an empty list, is passed on as it stands.
    flowCollector.emit(response.data)
}

package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.CptDictBean
import kotlinx.coroutines.flow.FlowCollector

 /**
 * Suspending helper function to emit dictionary list from response.
 */
internal suspend fun FlowCollector<List<CptDictBean>?>.emitDictList(
    response: BaseResponse<List<CptDictBean>>
) {
    // Emits the dictionary list as-is, without checking status or defaulting null.
    emit(response.data)
}

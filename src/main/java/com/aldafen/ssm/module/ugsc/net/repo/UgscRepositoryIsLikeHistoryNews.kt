package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Call this inside the flow block that owns flowCollector. Emitting from another coroutine breaks
 * the flow context rules.
 */
internal suspend inline fun UgscRepository.ugscRepositoryIsLikeHistoryNews(
    response: BaseResponse<String>,
    flowCollector: FlowCollector<String>
) {
    // Only a successful response is passed on to the flow
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}

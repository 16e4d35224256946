package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * A code other than 200 emits nothing and throws nothing, so collectors get no value at all.
 */
internal suspend inline fun UgscRepository.ugscRepositoryHisotryNewsForward(
    response: BaseResponse<String>,
    flowCollector: FlowCollector<String>
) {
    // Only a successful response is passed on to the flow
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}

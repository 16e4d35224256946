package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

// Emits the response data only when the server answered with code 200.
suspend fun emitAcceptJoinInvitation(
    response: BaseResponse<String>,
    collector: FlowCollector<String>
) {
    // Non-200 codes emit nothing and throw nothing, so collectors see no value.
    if (response.code == 200) return collector.emit(response.data)
}

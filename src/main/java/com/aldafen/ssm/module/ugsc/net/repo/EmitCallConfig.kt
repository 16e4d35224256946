/*
 * Emits a CallConfigResponse to the collector when the server code is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitCallConfig(
    response: BaseResponse<CallConfigResponse>,
    collector: FlowCollector<CallConfigResponse>
) {
    // Non-200 responses emit no value.
    if (response.code == 200) return collector.emit(response.data)
}

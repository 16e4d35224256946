/*
 * Relays the String payload into the flow only when the response code is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitCall(
    response: BaseResponse<String>,
    collector: FlowCollector<String>
) {
    if (response.code == 200) return collector.emit(response.data)
}

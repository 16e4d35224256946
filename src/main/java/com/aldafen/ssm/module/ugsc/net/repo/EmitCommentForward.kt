/*
 * Forwards the String payload into the flow on code 200, and other codes return without emitting.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitCommentForward(
    response: BaseResponse<String>,
    collector: FlowCollector<String>
) {
    if (response.code == 200) return collector.emit(response.data)
}

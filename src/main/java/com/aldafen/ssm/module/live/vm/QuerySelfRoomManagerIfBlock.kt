/*
 * Forwards the Boolean payload of a nullable-data response to a flow collector.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import kotlinx.coroutines.flow.FlowCollector

private suspend fun querySelfRoomManagerIfBlock(
    flow: FlowCollector<Boolean?>,
    response: BaseResponseNullable<Boolean>
) {
    // No status check is made here, so a null or false payload is emitted as it is.
    flow.emit(response.data)
}

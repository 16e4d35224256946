/*
 * Emits the personal-center payload of a response to a flow collector, but only when the response
 * reports success.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlinx.coroutines.flow.FlowCollector

private suspend fun queryUserInfoBlock(
    response: BaseResponse<MyPersonalCenterBean>,
    flow: FlowCollector<MyPersonalCenterBean?>
) {
    // Only code 200 emits; for any other code this returns without emitting, so the collector gets
    // no value at all.
    if (response.code == 200) {
        flow.emit(response.data)
    }
}

/*
 * Emits the StartLiveResponse payload of a response to a flow collector, but only when the
 * response reports success.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun sendGiftBlock(response: BaseResponse<StartLiveResponse>, flow: FlowCollector<StartLiveResponse?>) {
    // Any code other than 200 is dropped without emitting, so the collector sees nothing for a
    // failed call.
    if(response.code == 200){
        flow.emit(response.data)
    }
}

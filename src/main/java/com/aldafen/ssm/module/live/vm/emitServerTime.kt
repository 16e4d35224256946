/*
 * Passes a response's Long data to a flow collector, but only when the code is 200.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitServerTime(response: BaseResponse<Long>, flow: FlowCollector<Long>) {
    // Any other code emits nothing.
    if (response.code == 200){
        flow.emit(response.data)
    }
}

/*
 * Emits the response data into a flow of nullable values, but only when the code is 200; other
 * codes emit nothing.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun exitLiveRoomLambda(
    response: BaseResponse<Any>,
    collector: FlowCollector<Any?>
) {
if ((response.code == 200)) collector.emit(response.data)
}

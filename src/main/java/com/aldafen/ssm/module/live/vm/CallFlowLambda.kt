/*
 * Passes the String data of a response to the collector when its code is 200; any other code emits
 * nothing.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun callLambda(
    response: BaseResponse<String>,
    collector: FlowCollector<String>
) {
if ((response.code == 200)) collector.emit(response.data)
}

/*
 * Passes the gift list from a response to the collector when the code is 200; responses with any
 * other code are dropped without emitting.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import kotlinx.coroutines.flow.FlowCollector

private suspend fun getGiftListLambda(
    response: BaseResponse<ArrayList<LiveGiftInfo>>,
    collector: FlowCollector<ArrayList<LiveGiftInfo>>
) {
if ((response.code == 200)) {
            collector.emit(response.data)
        }
}

/*
 * Emits the StartLiveResponse data of every response to the collector, whatever its code, because
 * no status check happens before the emit.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun End_liveLambda(
    collector: FlowCollector<StartLiveResponse>,
    it: BaseResponse<StartLiveResponse>
) { collector.emit(it.data) }

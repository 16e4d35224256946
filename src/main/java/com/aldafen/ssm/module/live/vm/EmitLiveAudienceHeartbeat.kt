/*
 * Reports an audience heartbeat reply to the flow as one Boolean.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import kotlinx.coroutines.flow.FlowCollector

/**
 *  观众心跳的结果，code 为 200 时发射 true
 */
suspend fun FlowCollector<Boolean>.emitLiveAudienceHeartbeat(response: BaseResponseNullable<Any>){
    // Each call emits exactly once: true for code 200, false for any other code.
    this.emit(response.code == 200)
}

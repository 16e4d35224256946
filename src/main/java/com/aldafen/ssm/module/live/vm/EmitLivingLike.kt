/*
 * Forwards the string result of a live like action into the flow.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 *  emit 直播点赞动作的
 */
suspend fun FlowCollector<String>.emitLivingLike(response: BaseResponse<String>){
    // Failed codes emit nothing, so collectors just see no value.
    if (response.code == 200) {
        this.emit(response.data)
    }
}

/*
 * Passes a response's data to a flow collector only when its code equals 200; other codes emit
 * nothing.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.InteractFollowsList

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitInteractFollows(
    response: BaseResponse<InteractFollowsList>,
    collector: FlowCollector<InteractFollowsList>
) {
    if (response.code == 200) {
        collector.emit(response.data)
    }
}

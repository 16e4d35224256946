/*
 * Passes a successful response's Boolean data on to the flow collector.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 检查条件是否满足
 */
internal suspend fun emitConditionIsOk(it: BaseResponse<Boolean>, flow: FlowCollector<Boolean>) {
    // Non-200 codes emit nothing.
    if (it.code == 200) {
        flow.emit(it.data)
    }
}

/*
 * Passes a successful response's string data on to the flow collector.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 儿童模式是否可用
 */
internal suspend fun emitChildrenModelEnable(it: BaseResponse<String>, flow: FlowCollector<String>) {
    // Any other code emits nothing.
    if (it.code == 200) {
        flow.emit(it.data)
    }
}

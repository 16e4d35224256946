/*
 * Emits the response data to the collector without checking the response code.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 续费回显数据
 */
internal suspend fun emitContinueLive(flow: FlowCollector<Any?>, it: BaseResponse<Any?>) {
    flow.emit(it.data)
}

/*
 * Sends a score response's data to the flow collector, but only when the response code is 200.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 交互流程评分后异步处理
 */
internal class InteractScoreLambda(
        private val response: BaseResponse<String>,
        private val collector: FlowCollector<String>
) {
    suspend operator fun invoke() {
        // For any other code nothing is emitted and invoke simply returns.
        if (response.code == 200) collector.emit(response.data)
    }
}

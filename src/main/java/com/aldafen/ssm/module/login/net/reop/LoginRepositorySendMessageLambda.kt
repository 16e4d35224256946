package com.aldafen.ssm.module.login.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda Function
 */
internal class LoginRepositorySendMessageLambda(private val response: BaseResponse<String>, private val collector: FlowCollector<String>) {
    // Emits the response data only when the request succeeded
    suspend operator fun invoke() {
        // Any other code emits nothing, so the flow completes empty instead of failing.
        if (response.code == 200) { collector.emit(response.data) }
    }
}

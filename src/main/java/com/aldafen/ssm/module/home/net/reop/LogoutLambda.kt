/*
 * Emits the logout response data to the collector only when the code is 200.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 退出账号
 */
internal class LogoutLambda(
    private val response: BaseResponse<String>,
    private val collector: FlowCollector<String>
) {
    /**
     * This is not an operator, so it must be called as invoke().
     */
    suspend fun invoke() {
        if (response.code == 200) collector.emit(response.data)
    }
}

/*
 * Emits the login response data to the flow collector on invoke, without checking the response
 * code as the logout and score handlers do.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设备登录 回调
 */

internal class LoginDeviceLambda(private val collector: FlowCollector<LoginSuccessfulBean>,
                                 private val response: BaseResponse<LoginSuccessfulBean>,) {

    /**
     * This is not an operator, so callers must write invoke() by name.
     */
    suspend fun invoke() {
        collector.emit(response.data)
    }
}

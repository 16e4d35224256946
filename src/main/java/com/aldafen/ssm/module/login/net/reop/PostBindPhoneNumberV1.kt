/*
 * Sends a response's data straight to a collector whose element type is nullable, with no check on
 * the response code.
 */
package com.aldafen.ssm.module.login.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.VerifyCodeForChangeMobileResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun postBindPhoneNumberV1(
    collector: FlowCollector<VerifyCodeForChangeMobileResponse?>,
    it: BaseResponse<VerifyCodeForChangeMobileResponse>
) {
    // Unlike the code-200 handlers, this emits the data for every response.
    collector.emit(it.data)
}

/*
 * Forwards each verify-code response from the V1 phone-binding flow straight to the supplied
 * callback, with no logging or storage.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.VerifyCodeForChangeMobileResponse
import kotlinx.coroutines.flow.FlowCollector

class PostBindPhoneNumberV1Collector(
    private val callback: (VerifyCodeForChangeMobileResponse) -> Unit
) : FlowCollector<VerifyCodeForChangeMobileResponse> {
    override suspend fun emit(it: VerifyCodeForChangeMobileResponse) {
        callback.invoke(it)
    }
}

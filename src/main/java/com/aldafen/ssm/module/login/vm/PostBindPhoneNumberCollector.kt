/*
 * Collects the phone-binding response from a flow and forwards each value unchanged, without
 * logging, to the caller's callback.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.BindFailBeanResponse
import kotlinx.coroutines.flow.FlowCollector

class PostBindPhoneNumberCollector(
    private val callback: (BindFailBeanResponse) -> Unit
) : FlowCollector<BindFailBeanResponse> {
    override suspend fun emit(it: BindFailBeanResponse) {
        callback.invoke(it)
    }
}

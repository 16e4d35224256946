/*
 * On a failed phone-binding flow, shows the throwable's message in a black toast, or an empty
 * string when it has none.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.BindFailBeanResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class PostBindPhoneNumberErrorHandler {
    suspend operator fun invoke(
        ethrow: FlowCollector<BindFailBeanResponse>,
        e: Throwable
    ) {
        toastBlack(e.message?:"")
    }
}

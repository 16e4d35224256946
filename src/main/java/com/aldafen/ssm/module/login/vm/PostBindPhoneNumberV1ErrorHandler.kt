/*
 * Error handler for the V1 phone-binding flow: shows the failure message in a black toast, empty
 * if null, and emits nothing.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.VerifyCodeForChangeMobileResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class PostBindPhoneNumberV1ErrorHandler {
    suspend operator fun invoke(
        ethrow: FlowCollector<VerifyCodeForChangeMobileResponse>,
        e: Throwable
    ) {
        toastBlack(e.message?:"")
    }
}

/*
 * Shows the login failure's message as a toast, with empty text when it is null; smsLogin gets no
 * post.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class SmsLoginErrorHandler {
    suspend operator fun FlowCollector<LoginSuccessfulBean>.invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

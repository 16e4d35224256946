/*
 * Toasts the error's message for the boolean flow, or empty text when the message is null.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class MobileBoundWeChatErrorHandler {
    suspend operator fun FlowCollector<Boolean>.invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

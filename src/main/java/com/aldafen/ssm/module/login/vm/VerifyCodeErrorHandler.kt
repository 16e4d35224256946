/*
 * Toasts the failure's message, falling back to empty text when the message is null.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class VerifyCodeErrorHandler {
    suspend operator fun FlowCollector<String>.invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

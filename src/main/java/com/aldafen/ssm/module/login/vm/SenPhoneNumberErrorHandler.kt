/*
 * Toasts the failure's message, or empty text when it is null; nothing is posted to the model.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class SenPhoneNumberErrorHandler {
    suspend operator fun FlowCollector<String>.invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

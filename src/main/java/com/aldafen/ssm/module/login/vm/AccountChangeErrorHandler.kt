/*
 * Toasts the error's message, or empty text when it is null; the collector receiver goes unused.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class AccountChangeErrorHandler {
    suspend operator fun FlowCollector<String>.invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

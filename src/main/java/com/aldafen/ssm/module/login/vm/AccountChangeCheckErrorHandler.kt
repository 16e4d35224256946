/*
 * Shows a failed flow's message as a toast, or empty text when the message is null; the collector
 * receiver goes unused.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class AccountChangeCheckErrorHandler {
    suspend operator fun FlowCollector<Any?>.invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

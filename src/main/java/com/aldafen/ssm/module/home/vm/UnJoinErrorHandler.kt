/*
 * Shows the throwable's message in a black toast, falling back to empty text.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

private class UnJoinErrorHandler {
    suspend fun FlowCollector<String>.handle(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

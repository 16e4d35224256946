/*
 * Error handler for the chat flow: it toasts the exception message and emits nothing further.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class InteractChatCatch {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

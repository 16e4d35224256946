/*
 * Shows the failure's message through toastBlack, falling back to an empty string when the
 * throwable has no message.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class PostTypeErrorHandler {

    suspend operator fun invoke(it: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

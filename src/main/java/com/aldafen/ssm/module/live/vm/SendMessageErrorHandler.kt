/*
 * Toasts the message of a failure in an Int flow, or an empty string if there is none.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class SendMessageErrorHandler {
    fun handle(
        collector: FlowCollector<Int>,
        e: Throwable
    ) {
        toastBlack(e.message ?: "")
    }
}

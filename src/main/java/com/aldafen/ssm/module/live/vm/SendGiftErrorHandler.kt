/*
 * Toasts the message of a throwable raised in a StartLiveResponse flow. It uses an empty string
 * when the throwable carries no message.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponse
import kotlinx.coroutines.flow.FlowCollector

class SendGiftErrorHandler {
    fun handle(
        collector: FlowCollector<StartLiveResponse>,
        e: Throwable
    ) {
        toastBlack(e.message?:"")
    }
}

/*
 * Toasts the throwable's message for a failure in a LivingDto flow, and uses an empty string when
 * the message is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class RoomInfoErrorHandler {
    fun handle(
        collector: FlowCollector<LivingDto>,
        e: Throwable
    ) {
        toastBlack(e.message ?: "")
    }
}

/*
 * Shows a check-in invite failure's message in a black toast, using an empty string when the
 * message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class CheckInInviteErrorHandler {
    suspend fun handle(
        collector: FlowCollector<String?>,
        e: Throwable,
    ) {
        toastBlack(e.message ?: "")
    }
}

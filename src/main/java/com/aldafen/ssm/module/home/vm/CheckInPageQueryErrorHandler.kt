/*
 * Shows a check-in page query failure as a black toast with the exception message, falling back to
 * an empty string when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.InviteCheckListResponse
import kotlinx.coroutines.flow.FlowCollector

class CheckInPageQueryErrorHandler {
    suspend fun handle(
        collector: FlowCollector<InviteCheckListResponse?>,
        e: Throwable,
    ) {
        toastBlack(e.message ?: "")
    }
}

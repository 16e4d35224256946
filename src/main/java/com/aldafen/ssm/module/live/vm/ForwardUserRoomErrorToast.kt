/*
 * Toasts the failure's message in black, with empty text for a null message.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.forwardUserRoomErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}

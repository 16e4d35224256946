/*
 * Toasts an error's message in black, using empty text when the message is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.applyLiveRoomErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}

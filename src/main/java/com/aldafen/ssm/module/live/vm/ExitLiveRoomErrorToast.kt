/*
 * Toasts the error's message in black; a null message becomes empty text.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.exitLiveRoomErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}

/*
 * Toasts the error's message in black, falling back to empty text when the message is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.changeCoverUrlErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}

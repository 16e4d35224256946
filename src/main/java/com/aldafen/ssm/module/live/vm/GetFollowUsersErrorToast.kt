/*
 * Toasts the error's message in black on a String flow; null gives empty text.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.getFollowUsersErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}

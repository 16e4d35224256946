/*
 * Toasts the throwable's message, falling back to an empty string when it is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

suspend fun livingFollowStatisticsError(e: Throwable) {
    toastBlack(e.message ?: "")
}

/*
 * Passes the error message to toastBlack, or an empty string when absent.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun onLineUserError(e: Throwable) {
    toastBlack(e.message ?: "")
}

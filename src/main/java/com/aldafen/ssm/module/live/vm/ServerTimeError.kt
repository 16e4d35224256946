/*
 * Toasts the throwable's message, or an empty string if it is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun serverTimeError(e: Throwable) {
    (e.message ?: "").toastBlack()
}

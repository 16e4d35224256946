/*
 * Toasts the throwable's message, using an empty string when it is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun roomManagerError(e: Throwable) {
    (e.message ?: "").toastBlack()
}

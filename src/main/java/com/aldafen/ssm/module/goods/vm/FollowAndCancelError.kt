/*
 * Toasts the exception message, or an empty string when it has none.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun followAndCancelError(e: Throwable) {
    toastBlack(e.message ?: "")
}

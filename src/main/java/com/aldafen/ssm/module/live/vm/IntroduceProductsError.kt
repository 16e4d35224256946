/*
 * Passes the error message to toastBlack, or an empty string when the throwable has none.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun introduceProductsError(e: Throwable) {
    toastBlack(e.message ?: "")
}

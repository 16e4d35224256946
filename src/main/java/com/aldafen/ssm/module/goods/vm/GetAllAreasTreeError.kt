/*
 * Toasts the exception message, falling back to an empty string when null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun getAllAreasTreeError(e: Throwable) {
    toastBlack(e.message ?: "")
}

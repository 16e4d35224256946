/*
 * Shows the exception's message in a toast, empty if the message is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun followAndCancelError2(e: Throwable) {
    toastBlack(e.message ?: "")
}

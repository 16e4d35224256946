/*
 * Toasts the error's message, or an empty string when it has none.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal class PostMyPersonalDetailErrorToast {
    fun onError(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

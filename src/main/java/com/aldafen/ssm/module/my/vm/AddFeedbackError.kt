/*
 * Toasts the throwable's message, with a null message becoming an empty string.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 */
private fun addFeedbackError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}

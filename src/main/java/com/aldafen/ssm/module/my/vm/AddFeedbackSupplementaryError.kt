/*
 * Error handler that toasts the throwable's message, or empty text if null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 */
private fun addFeedbackSupplementaryError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}

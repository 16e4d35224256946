/*
 * Shows a throwable's message as a black toast, or an empty string when the message is null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun todoErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}

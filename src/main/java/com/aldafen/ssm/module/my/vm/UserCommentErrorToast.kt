/*
 * Passes the throwable's message to toastBlack, using an empty string when it is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun Throwable.userCommentErrorToast() {
    toastBlack(message ?: "")
}

/*
 * Shows the error's message with toastBlack, using empty text when the message is null.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun handleRepostShareError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}

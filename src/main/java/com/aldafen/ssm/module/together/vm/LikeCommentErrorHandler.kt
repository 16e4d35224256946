/*
 * Shows a throwable's message as a black toast, or empty text when the message is null.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class LikeCommentErrorHandler {
    operator fun invoke(it: Throwable) {
        toastBlack(it.message ?: "")
    }
}

/*
 * Toasts a thrown error's message, or empty text when it is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class FollowedUserIdErrorHandler {
    operator fun invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

/*
 * Passes a failed post deletion's message, or an empty string if it is null, to toastBlack.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

suspend fun onPostDeleteError(e: Throwable) {
    (e.message ?: "").toastBlack()
}

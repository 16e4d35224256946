/*
 * Toasts the error's message, or empty text when it is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun renameVideoImageCollectionError(e: Throwable) {
    toastBlack(e.message ?: "")
}

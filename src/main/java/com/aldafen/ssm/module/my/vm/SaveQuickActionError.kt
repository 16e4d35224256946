/*
 * Toasts the error message, then reports failure by passing false to the callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun saveQuickActionError(e: Throwable, callback: (Boolean) -> Unit) {
    toastBlack(e.message ?: "")
    callback(false)
}

/*
 * Shows the throwable's message through toastBlack, falling back to an empty string when the
 * message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun Throwable.userAddressDefaultErrorToast() {
    toastBlack(message ?: "")
}

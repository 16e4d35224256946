/*
 * Shows the throwable's message through toastBlack, using an empty string for a null message.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun Throwable.userWalletErrorToast() {
    toastBlack(message ?: "")
}

/*
 * Hands the throwable's message to toastBlack, or an empty string if the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun Throwable.userAddressDeleteErrorToast() {
    toastBlack(message ?: "")
}

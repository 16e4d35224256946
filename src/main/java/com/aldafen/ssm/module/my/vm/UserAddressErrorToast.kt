/*
 * Hands the throwable's message to toastBlack, substituting an empty string for a null message.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal fun Throwable.userAddressErrorToast() {
    toastBlack(message ?: "")
}

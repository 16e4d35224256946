/*
 * Shows the error's message via toastBlack, using an empty string if the message is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

fun toastUserAddressDeleteError(e: Throwable) {
    toastBlack(e.message ?: "")
}

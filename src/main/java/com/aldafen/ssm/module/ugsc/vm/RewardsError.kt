/*
 * Shows the error's message as a black toast, or an empty string when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

fun UGSCViewModel.rewardsError(e: Throwable) {
    toastBlack(e.message?:"")
}

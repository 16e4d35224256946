/*
 * Shows a promotion products failure's message in a black toast, empty when the message is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

suspend fun handleLivePromotionProductsError(e: Throwable) {
    toastBlack(e.message ?: "")
}

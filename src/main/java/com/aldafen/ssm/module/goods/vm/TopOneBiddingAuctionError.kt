/*
 * Shows the failure's message in a black toast, or an empty string when the message is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun topOneBiddingAuctionError(e: Throwable) {
    toastBlack(e.message ?: "")
}

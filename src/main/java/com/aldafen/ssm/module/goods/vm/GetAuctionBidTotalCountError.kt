/*
 * Shows the exception message as a toast, or empty text when it is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun getAuctionBidTotalCountError(e: Throwable) {
    toastBlack(e.message ?: "")
}

/*
 * Toasts an auction order-price failure's message, using empty text when it is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal suspend fun handleAuctionOrderPriceError(e: Throwable) {
    toastBlack(e.message ?: "")
}

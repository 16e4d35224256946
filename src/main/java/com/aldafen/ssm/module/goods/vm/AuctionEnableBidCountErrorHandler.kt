/*
 * Handles a failed count flow by passing the exception message, or an empty string, to toastBlack.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun auctionEnableBidCountError(collector: FlowCollector<Int?>, e: Throwable) {
    val message = e.message
    toastBlack(message ?: "")
}

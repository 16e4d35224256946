/*
 * On bid-payment flow failure, passes the error message, or empty text, to toastBlack.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.onAuctionBidPayError(e: Throwable) {
            toastBlack(e.message ?: "")
        }

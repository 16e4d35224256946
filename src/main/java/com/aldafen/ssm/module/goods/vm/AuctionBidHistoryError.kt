/*
 * Handles a bid-history flow failure by passing the throwable's message to toastBlack, or empty
 * text when it is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<GoodsAuctionBidHistoryResp>>.onAuctionBidHistoryError(e: Throwable) {
            toastBlack(e.message ?: "")
        }

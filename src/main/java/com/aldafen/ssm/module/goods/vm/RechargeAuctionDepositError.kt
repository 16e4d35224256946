/*
 * Handles deposit-recharge flow failures by passing the error message, or empty text, to
 * toastBlack.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PayGoodsResp>.onRechargeAuctionDepositError(e: Throwable) {
            toastBlack(e.message ?: "")
        }

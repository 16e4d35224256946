/*
 * On order-info query failure, shows the throwable's message through toastBlack, using empty text
 * for a null message.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PayOrderInfoResponse>.onOrderInfoQueryError(e: Throwable) {
            toastBlack(e.message ?: "")
        }

/*
 * Two error handlers for the order price request, and both send the exception message to
 * toastBlack.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun notPaidOrderPriceError(collector: FlowCollector<OrderPriceResponse>, e: Throwable) {
    val message = e.message
    toastBlack(message ?: "")
}

/**
 * Behaves like notPaidOrderPriceError but takes no FlowCollector.
 */
internal suspend fun handleNotPaidOrderPriceError(e: Throwable) {
    toastBlack(e.message ?: "")
}

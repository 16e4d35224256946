/*
 * Toasts the exception message when the order flow fails, and nothing is emitted to the collector.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.OrderInfoResponse
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class MyOrderErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<OrderInfoResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

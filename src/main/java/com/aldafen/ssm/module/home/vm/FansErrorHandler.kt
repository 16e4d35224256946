/*
 * Offers two ways to react when a FanListBean flow fails, a handler object and a collector
 * extension; both toast the exception message.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class FansErrorHandler : suspend (FlowCollector<FanListBean>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<FanListBean>, p2: Throwable) {
        (p2.message ?: "").toastBlack()
    }
}

/**
 * Because the receiver is the FlowCollector, this can be called inside a catch block; a null
 * message is shown as an empty string.
 */
suspend fun FlowCollector<FanListBean>.handleFansError(e: Throwable) {
    toastBlack(e.message ?: "")
}

package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a toast only; nothing is emitted in place of the failed value.
 */
suspend fun FlowCollector<FanListBean>.handleFansError(e: Throwable) {
    toastBlack(e.message ?: "")
}

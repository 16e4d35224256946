/*
 * When a recommended search fails, shows the error message with toastBlack, or empty text if it is
 * null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.RecommendSearchResBean

import kotlinx.coroutines.flow.FlowCollector

class GetRecommendSearchErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<RecommendSearchResBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

/*
 * Shows the message of an error from a RecommendUserResBean flow as a black toast; the collector
 * receiver is not used.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class RecommendUserErrorHandler{
    suspend fun FlowCollector<RecommendUserResBean>.invoke(e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}

/*
 * Error handler for the fan-list flow that shows the exception message, or an empty string if
 * null, via toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class FansErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<FanListBean?>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

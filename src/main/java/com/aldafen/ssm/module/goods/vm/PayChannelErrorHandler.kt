/*
 * Reports a failed pay channel request by showing the throwable's message in a black toast, or
 * empty text when it has none.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import kotlinx.coroutines.flow.FlowCollector

class PayChannelErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<SupportPayChannel>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

/*
 * Handles a failed not-paid order flow by showing the throwable's message in a black toast, using
 * empty text for a null message.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.flow.FlowCollector

class NotPaidOrderErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<SubmitOrderGoodsResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

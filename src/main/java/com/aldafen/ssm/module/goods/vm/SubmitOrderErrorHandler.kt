/*
 * Reports a failed order submission by showing the error message in a black toast, falling back to
 * empty text for a null message.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitOrderErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<SubmitOrderGoodsResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

/*
 * Handles a failed auction order flow by showing the error message in a black toast, with empty
 * text when the message is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.flow.FlowCollector

class AuctionOrderErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<SubmitOrderGoodsResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

/*
 * Shows the throwable's message through toastBlack rather than toast, falling back to empty text
 * when the message is null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class FriendsErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<FanListBean>, e: Throwable) {
        if (e.message != null) toastBlack(e.message!!) else toastBlack("")
    }
}

/*
 * Reports a failed friends flow through toastBlack with the error message, using an empty string
 * when the message is null.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class FriendsErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<FanListBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

/*
 * Shows the failure's message in a black toast, or empty text when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal fun inviteRecommendUserJoinError(collector: FlowCollector<HistoryResponse>, e: Throwable) {
    toastBlack(e.message ?: "")
}

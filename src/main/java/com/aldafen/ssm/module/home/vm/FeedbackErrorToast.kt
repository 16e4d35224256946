/*
 * Error hook on a SuggestionResponse collector that shows the throwable's message through
 * toastBlack, with an empty string when it is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<SuggestionResponse>.onFeedbackError(e: Throwable) {
    toastBlack(e.message ?: "")
}

/*
 * Passes the error message, or an empty string, to toastBlack; no SuggestionListResponse is
 * emitted afterwards.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.SuggestionListResponse
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SuggestionListResponse>.feedbackListCatch(e: Throwable) {
    toastBlack(e.message ?: "")
}

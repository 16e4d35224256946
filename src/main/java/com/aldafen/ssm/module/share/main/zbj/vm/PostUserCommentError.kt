/*
 * Shows a caught flow error's message in a toast and emits no value downstream.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FirstContent>.postUserCommentError(e: Throwable) {
    toastBlack(e.message ?: "")
}

/*
 * For nullable PostDetailBean flows, hands the failure's message to toastBlack, or an empty string
 * when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PostDetailBean?>.postDetailCallbackErrorHandler(cause: Throwable) {
    toastBlack(cause.message ?: "")
}

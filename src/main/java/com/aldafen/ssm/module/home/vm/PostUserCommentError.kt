/*
 * Reports a failed comment post by toasting the throwable's message, or an empty string when the
 * message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun postUserCommentError(
    collector: FlowCollector<FirstContent?>,
    e: Throwable
) {
    toast(e.message ?: "")
}

/*
 * Reports a failed query by comment id by toasting the throwable's message, falling back to an
 * empty string when it is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.comment.CommentListBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun queryByCommentIdError(
    collector: FlowCollector<CommentListBean?>,
    e: Throwable
) {
    toast(e.message ?: "")
}

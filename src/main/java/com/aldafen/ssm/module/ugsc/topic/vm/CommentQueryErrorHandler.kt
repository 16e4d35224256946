/*
 * Handles a comment-query failure by toasting the exception message, or an empty string when it is
 * null; nothing is emitted downstream or rethrown.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.comment.CommentListBean
import kotlinx.coroutines.flow.FlowCollector

internal class CommentQueryErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<in CommentListBean>, e: Throwable) {
        toast(e.message.orEmpty())
    }
}

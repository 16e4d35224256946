/*
 * Handles user-comment failures by toasting the exception message, empty if null; nothing is
 * emitted downstream or rethrown.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal class UserCommentErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<in FirstContent>, e: Throwable) {
        toast(e.message.orEmpty())
    }
}

/*
 * Hands each non-null FirstContent the flow emits to the callback. A null emission is dropped
 * without notice, so the callback never runs for it.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

class PostCommentResultCollector(
    private val callback: (FirstContent) -> Unit
) : FlowCollector<FirstContent?> {
    override suspend fun emit(value: FirstContent?) {
        if (value != null) {
            callback.invoke(value)
        }
    }
}

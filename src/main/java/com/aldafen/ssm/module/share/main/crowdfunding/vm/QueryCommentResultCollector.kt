/*
 * Hands each non-null CommentListBean the flow emits to the callback. A null emission is dropped
 * without notice, so the callback never runs for it.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.comment.CommentListBean
import kotlinx.coroutines.flow.FlowCollector

class QueryCommentResultCollector(
    private val callback: (CommentListBean) -> Unit
) : FlowCollector<CommentListBean?> {
    override suspend fun emit(value: CommentListBean?) {
        if (value != null) {
            callback.invoke(value)
        }
    }
}

/*
 * Passes each non-null CommentListBean that a flow emits on to the callback; null emissions are
 * dropped with no other effect.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.comment.CommentListBean
import kotlinx.coroutines.flow.FlowCollector

internal class QueryByCommentIdCollector(private val callback: (CommentListBean) -> Unit) :
    FlowCollector<CommentListBean?> {
    override suspend fun emit(value: CommentListBean?) {
        value?.let { callback(it) }
    }
}

/*
 * Passes each non-null CommentListBean emitted by a flow to the callback; null emissions produce
 * no call.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.CommentListBean
import kotlinx.coroutines.flow.FlowCollector

internal class QueryByCommentIdCollector(private val callback: (data: CommentListBean) -> Unit) :
    FlowCollector<CommentListBean?> {
    override suspend fun emit(value: CommentListBean?) {
        value?.let { callback(it) }
    }
}

/*
 * A flow collector for nullable CommentListBean emissions that skips nulls, so the callback only
 * ever receives non-null comment lists.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.comment.CommentListBean

import kotlinx.coroutines.flow.FlowCollector

class QueryByCommentIdCollector(
    private val callback: (commentListBean: CommentListBean) -> Unit
) : FlowCollector<CommentListBean?> {
    override suspend fun emit(value: CommentListBean?) {
        value?.let { callback(it) }
    }
}

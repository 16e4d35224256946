/*
 * Adapts a flow of nullable comment lists to a plain callback: each non-null value is passed on,
 * and null values are dropped.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.comment.CommentListBean

import kotlinx.coroutines.flow.FlowCollector

class QueryByCommentIdCollector(
    private val callback: (CommentListBean) -> Unit,
) : FlowCollector<CommentListBean?> {
    override suspend fun emit(value: CommentListBean?) {
        if (value != null) {
            callback(value)
        }
    }
}

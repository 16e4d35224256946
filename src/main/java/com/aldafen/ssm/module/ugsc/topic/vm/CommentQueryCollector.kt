/*
 * Collects a comment-list flow, passing each non-null CommentListBean to the callback; null
 * emissions are skipped without any call.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.common.ui.comment.CommentListBean
import kotlinx.coroutines.flow.FlowCollector

internal class CommentQueryCollector(
    private val callback: (CommentListBean) -> Unit
) : FlowCollector<CommentListBean?> {
    override suspend fun emit(value: CommentListBean?) {
        value?.let { callback(it) }
    }
}

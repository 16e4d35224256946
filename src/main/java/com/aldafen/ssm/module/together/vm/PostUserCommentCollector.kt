/*
 * A flow collector for nullable FirstContent emissions that drops null values silently and passes
 * each non-null value to the callback.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlinx.coroutines.flow.FlowCollector

class PostUserCommentCollector(
    private val callback: (firstContent: FirstContent) -> Unit
) : FlowCollector<FirstContent?> {
    override suspend fun emit(value: FirstContent?) {
        value?.let { callback(it) }
    }
}

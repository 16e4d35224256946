/*
 * Forwards each non-null FirstContent that a flow emits to the callback, so the callback never
 * receives null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal class PostUserCommentCollector(private val callback: (FirstContent) -> Unit) :
    FlowCollector<FirstContent?> {
    override suspend fun emit(value: FirstContent?) {
        value?.let { callback(it) }
    }
}

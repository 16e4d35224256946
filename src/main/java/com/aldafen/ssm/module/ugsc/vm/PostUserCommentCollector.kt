/*
 * Passes each non-null FirstContent emitted by a flow to the callback, and silently drops null
 * emissions.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal class PostUserCommentCollector(private val callback: (data: FirstContent) -> Unit) :
    FlowCollector<FirstContent?> {
    override suspend fun emit(value: FirstContent?) {
        value?.let { callback(it) }
    }
}

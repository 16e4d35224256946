/*
 * Passes each non-null FirstContent from the user-comment flow to the callback; null emissions
 * produce no call.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal class UserCommentCollector(
    private val callback: (FirstContent) -> Unit
) : FlowCollector<FirstContent?> {
    override suspend fun emit(value: FirstContent?) {
        value?.let { callback(it) }
    }
}

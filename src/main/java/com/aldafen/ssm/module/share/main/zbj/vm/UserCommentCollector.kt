/*
 * Collects a flow of nullable comment contents, passing each non-null value to the callback and
 * silently dropping nulls.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal class UserCommentCollector(private val callback: (FirstContent) -> Unit) :
    FlowCollector<FirstContent?> {
    override suspend fun emit(value: FirstContent?) {
        value?.let(callback)
    }
}

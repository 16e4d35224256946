/*
 * Forwards every PostDetailBean from the flow, null included, straight to the callback with no
 * filtering.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.PostDetailBean

import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailCallbackCollector(private val callback: (PostDetailBean?) -> Unit) :
    FlowCollector<PostDetailBean?> {
    override suspend fun emit(value: PostDetailBean?) {
        callback(value)
    }
}

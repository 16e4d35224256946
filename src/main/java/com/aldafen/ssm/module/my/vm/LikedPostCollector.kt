/*
 * Forwards each non-null liked-post list from a flow to a callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Content

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理喜欢帖子成功回调
 */
class LikedPostCollector(private val callback: (List<Content>) -> Unit) :
    FlowCollector<List<Content>?> {
    override suspend fun emit(value: List<Content>?) {
        // Null emissions are dropped, while empty lists still reach the callback.
        value?.also {
            callback(it)
        }
    }
}

/*
 * Delivers each non-null created-post list from a flow to a callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Content

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取我发布的帖子
 */
class PostMyCreatedCollector(private val callback: (List<Content>) -> Unit) :
    FlowCollector<List<Content>?> {
    override suspend fun emit(value: List<Content>?) {
        // Null emissions are skipped, so the callback only ever receives a list.
        value?.also {
            callback(it)
        }
    }
}

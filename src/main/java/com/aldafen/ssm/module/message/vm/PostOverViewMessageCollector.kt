/*
 * Pushes each fetched overview into overViewMessage with postValue, so emit may run off the main
 * thread.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.bean.MessageHomeOverBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector：消息概览拉取成功，用 `postValue` 把结果推到
 * [MessageViewModel.overViewMessage]。
 *
 * @see MessageViewModel.postOverViewMessage
 */
internal class PostOverViewMessageCollector(
    private val model: MessageViewModel,
) : FlowCollector<MessageHomeOverBean> {

    override suspend fun emit(value: MessageHomeOverBean) {
        // With postValue, several posts made before the main thread runs can merge into one, so
        // observers see the latest value.
        model.overViewMessage.postValue(value)
    }
}

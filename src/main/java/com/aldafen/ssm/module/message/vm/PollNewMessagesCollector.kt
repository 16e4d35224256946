/*
 * Forwards polled messages to mergeMessages, skipping empty results so that a poll with nothing
 * new leaves the list untouched.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.module.message.di.bean.CustomerMessage

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector：轮询拉新结果。
 *
 * 列表非空时交给 [MessageViewModel.mergeMessages] 合并。
 *
 * @see MessageViewModel.pollNewMessages
 */
internal class PollNewMessagesCollector(
    private val model: MessageViewModel,
) : FlowCollector<List<CustomerMessage>> {

    override suspend fun emit(value: List<CustomerMessage>) {
        // An empty poll result returns without calling mergeMessages.
        if (value.isNotEmpty()) {
            model.mergeMessages(value)
        }
    }
}

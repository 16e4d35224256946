/*
 * Handles one page of latest messages. It resets the shared message list from that page and then
 * restarts polling. On error, LatestMessagesErrorHandler takes over, and polling is not restarted
 * from there.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.module.message.di.bean.CustomerMessage

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector：最新一页消息到来。
 *
 * 列表非空时反转后写入 [MessageViewModel._customerMsgList]；不论列表是否为 null，
 * 收到结果后都调用 [MessageViewModel.restartPolling]。
 *
 * @see MessageViewModel.loadLatestMessages
 * @see MessageViewModel.restartPolling
 */
internal class LatestMessagesCollector(
    private val model: MessageViewModel,
) : FlowCollector<List<CustomerMessage>?> {

    override suspend fun emit(value: List<CustomerMessage>?) {
        if (value != null) {
            // This replaces the whole list instead of appending, so anything loaded earlier is
            // dropped. For example, a page [m3, m2, m1] is stored as [m1, m2, m3].
            model._customerMsgList.value = value.reversed()
        }
        // 重启轮询机制
        model.restartPolling()
    }
}

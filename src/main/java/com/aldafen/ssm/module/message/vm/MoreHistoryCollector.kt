/*
 * Appends older pages to the shared message list and marks paging finished when a page comes back
 * empty. Polling is left alone, so isEndOfHistory is the only paging state set here.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.module.message.di.bean.CustomerMessage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * FlowCollector：更多历史拉取结果。
 *
 * **非空** 时把新一页历史反转后拼到 [MessageViewModel._customerMsgList] 尾部。
 *
 * **为空或 null** 时视为已没有更多历史，把 [MessageViewModel.isEndOfHistory] 置为 true。
 *
 * **不调** [MessageViewModel.restartPolling]。
 *
 * @see MessageViewModel.loadMoreHistory
 */
internal class MoreHistoryCollector(
    private val model: MessageViewModel,
) : FlowCollector<List<CustomerMessage>?> {

    override suspend fun emit(value: List<CustomerMessage>?) {
        if (value != null && value.isNotEmpty()) {
            // update does an atomic read-modify-write against other writers of the list. For a
            // current list [a, b] and a page [d, c], the result is [a, b, c, d].
            model._customerMsgList.update {
                it + value.reversed()
            }
        } else {
            // An empty page is treated like null, so either one ends paging.
            model.isEndOfHistory = true
        }
    }
}

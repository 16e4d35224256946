/*
 * Swallows every error from the latest-messages request, leaving the list unchanged and polling
 * not restarted.
 */
package com.aldafen.ssm.module.message.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 拉取最新消息的异常兜底：忽略异常，不做任何处理。
 *
 * @see MessageViewModel.loadLatestMessages
 */
internal object LatestMessagesErrorHandler : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
    }
}

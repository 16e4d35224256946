/*
 * Swallows every polling error, so a failed poll changes no state here.
 */
package com.aldafen.ssm.module.message.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 轮询拉新的异常兜底：忽略异常，不做任何处理。
 *
 * @see MessageViewModel.pollNewMessages
 */
internal object PollNewMessagesErrorHandler : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
    }
}

/*
 * Swallows every error from the history request, leaving isEndOfHistory and the list unchanged.
 */
package com.aldafen.ssm.module.message.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 拉取更多历史的异常兜底：忽略异常，不做任何处理。
 *
 * @see MessageViewModel.loadMoreHistory
 */
internal object MoreHistoryErrorHandler : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
    }
}

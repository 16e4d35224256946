/*
 * Shows each error from the aggregate list request as a black toast. A null message becomes an
 * empty string.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 聚合消息列表请求的异常兜底：用黑色 toast 展示异常信息（无信息时为空字符串）。
 *
 * @see MessageViewModel.postPageAggregateList
 */
internal object PageAggregateErrorHandler : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        toastBlack(value.message ?: "")
    }
}

/*
 * Fetches one page of customer conversations, first flagging the right loading state, then routing
 * results to the collector and errors to the handler.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.base.mvvm.LoadState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * 拉取客户会话列表
 * @param pageNum 页码
 */
internal suspend fun MessageViewModel.fetchCustomerConversationPage(pageNum: Int) {
    // Page 1 means refresh; any other number, such as 2, is a load-more.
    val isRefresh = pageNum == 1
    _customerConversation.update { current ->
        if (isRefresh) current.copy(refreshState = LoadState.Loading) else current.copy(
            loadMoreState = LoadState.Loading
        )
    }
    mRepository.customerConversationList(pageNum)
        .catch {
            handleFetchCustomerConversationError(it, this@fetchCustomerConversationPage, isRefresh)
        }
        .collect(
            CustomerConversationCollector(this, isRefresh)
        )
}

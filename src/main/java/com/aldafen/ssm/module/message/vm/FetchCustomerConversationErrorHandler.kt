/*
 * Handles a failed conversation-page fetch by toasting the message and marking only the matching
 * indicator as errored.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.base.mvvm.LoadState
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.update

/**
 * 拉取客户会话列表失败时提示并更新加载状态
 */
internal fun handleFetchCustomerConversationError(e: Throwable, viewModel: MessageViewModel, isRefresh: Boolean) {
    val msg = e.message ?: ""
    toastBlack(msg)
    // Refresh failures set refreshState and later-page failures set loadMoreState; the list itself
    // is kept.
    viewModel._customerConversation.update { current ->
        if (isRefresh) {
            current.copy(refreshState = LoadState.Error(msg))
        } else {
            current.copy(loadMoreState = LoadState.Error(msg))
        }
    }
}

/*
 * Merges one fetched page of customer conversations into the view model's state flow, replacing
 * the list on refresh and appending otherwise.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.base.mvvm.LoadState
import com.aldafen.ssm.module.message.di.bean.CustomerConversationResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CustomerConversationCollector(private val viewModel: MessageViewModel, private val isRefresh: Boolean) :
    FlowCollector<CustomerConversationResponse?> {
    override suspend fun emit(result: CustomerConversationResponse?) {
        // A null page leaves the state untouched, so the loading indicators stay as they were.
        if (result != null) {
            // The update applies the copy atomically, and hasMore false marks NoMore.
            viewModel._customerConversation.update { current ->
                current.copy(
                    list = if (isRefresh) result.memberList else current.list + result.memberList,
                    refreshState = LoadState.Idle,
                    loadMoreState = if (result.hasMore) LoadState.Idle else LoadState.NoMore
                )
            }
        }
    }

}

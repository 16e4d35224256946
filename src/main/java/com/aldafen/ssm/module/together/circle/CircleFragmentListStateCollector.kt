/*
 * Applies each list UI state from the view model to the circle screen. It submits the list to the
 * adapter and mirrors it into the shared session. It then ends the refresh and load-more
 * indicators on the refresh layout according to their load states. Loading states leave the
 * indicators running.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.mvvm.ListUiState
import com.aldafen.ssm.base.mvvm.LoadState
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.sync.GlobalSessionManager
import kotlinx.coroutines.flow.FlowCollector

internal class CircleFragmentListStateCollector(
    private val fragment: CircleFragment
) : FlowCollector<ListUiState<VideoDetailsBean>> {
    override suspend fun emit(value: ListUiState<VideoDetailsBean>) {
        // The list is submitted before the indicators are closed, and the session copy is skipped
        // when no session matches sessionId.
        fragment.circleListAdapter.submitList(value.list)

        // Update session
        GlobalSessionManager.getSession<VideoDetailsBean>(fragment.sessionId)?.dataList?.value = value.list

        // Handle refresh state
        when (value.refreshState) {
            is LoadState.Loading -> {
                // Nothing to do while refreshing
            }

            is LoadState.Idle, is LoadState.NoMore -> {
                fragment.binding.refreshLayout.finishRefresh()
            }

            is LoadState.Error -> {
                // An error ends the refresh the same way as Idle and NoMore.
                fragment.binding.refreshLayout.finishRefresh()
            }

            else -> {}
        }

        // Handle loadMore state
        when (value.loadMoreState) {
            is LoadState.Loading -> {
                // Nothing to do while loading more
            }

            is LoadState.Idle, is LoadState.NoMore -> {
                fragment.binding.refreshLayout.finishLoadMore()
                // NoMore first ends loading, then marks the layout as having no more data.
                if (value.loadMoreState is LoadState.NoMore) {
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            is LoadState.Error -> {
                fragment.binding.refreshLayout.finishLoadMore()
            }

            else -> {}
        }
    }
}

/*
 * Tracks paging for a review list. refresh loads page 1 and loadMore loads the next page; each
 * load cancels the previous job and runs requestPage in scope. A null result counts as a failure.
 * Otherwise the list replaces the adapter's data (page 1) or is appended to it. onDataChanged
 * fires when a load starts and again when it ends.
 */
package com.aldafen.ssm.module.goods.dialog

import com.aldafen.ssm.module.goods.adapter.GoodsReviewListAdapter
import com.aldafen.ssm.module.goods.net.bean.GoodsReviewUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class GoodsReviewPageState(
    private val scope: CoroutineScope,
    val adapter: GoodsReviewListAdapter,
    private val onDataChanged: () -> Unit,
    private val requestPage: suspend (page: Int) -> List<GoodsReviewUiModel>?
) {
    private var currentPage = 0
    private var hasMore = true
    private var requestJob: Job? = null
    var isLoading = false
    var hasLoaded = false
        private set

    fun refresh() {
        // Once a page has loaded successfully, currentPage is above 0 and refresh returns early.
        // After a failed first load, currentPage is still 0, so refresh retries.
        if ((hasLoaded && currentPage > 0) || isLoading) {
            return
        }
        currentPage = 0
        hasMore = true
        loadPage(page = 1)
    }

    fun loadMore() {
        if (isLoading) {
            return
        }
        if (!hasMore) {
            adapter.loadMoreModule.loadMoreEnd()
            return
        }
        loadPage(page = currentPage + 1)
    }

    private fun loadPage(page: Int) {
        requestJob?.cancel()
        requestJob = scope.launch {
            request(page)
        }
    }

    private suspend fun request(page: Int) {
        isLoading = true
        onDataChanged()

        val list = requestPage(page)
        isLoading = false
        hasLoaded = true

        if (list == null) {
            adapter.loadMoreModule.loadMoreFail()
            onDataChanged()
            return
        }

        if (page == 1) {
            adapter.setList(list.toMutableList())
        } else {
            adapter.addData(list)
        }
        // currentPage advances only on success, so loadMore after a failure requests the same page
        // again.
        currentPage = page
        // A full page means more may follow: 10 items keep loading enabled, while 7 end the list.
        hasMore = list.size >= PAGE_SIZE
        if (hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
        onDataChanged()
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}

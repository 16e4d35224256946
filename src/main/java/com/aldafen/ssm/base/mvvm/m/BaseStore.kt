/*
 * Keeps one paged list per key in a state flow. refresh loads page 1 and replaces the list, and
 * loadMore fetches currentPage + 1 and appends it. Subclasses supply fetchData, and failures
 * become Error states while the existing list stays. A pageSize of -1 turns off the
 * short-first-page end check in refresh.
 */
package com.aldafen.ssm.base.mvvm.m

import com.aldafen.ssm.base.mvvm.ListUiState
import com.aldafen.ssm.base.mvvm.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 状态存储基类
 *
 * 管理分页列表状态，通过 [uiState] 向 UI 层提供只读数据流，
 * 提供 [refresh] / [loadMore] 方法进行分页拉取。
 *
 * 子类只需实现 [fetchData]，加载状态和数据合并由基类统一管理。
 *
 * 设计原则：
 * - 刷新和加载更多用独立的 [LoadState] 跟踪
 */
abstract class BaseStore<KEY, DATA>(
    protected val key: KEY,
    protected val pageSize: Int = -1,
) {
    private val _uiState = MutableStateFlow(ListUiState<DATA>())

    /** 供 UI 层订阅的只读分页状态流 */
    val uiState: StateFlow<ListUiState<DATA>> = _uiState.asStateFlow()

    /**
     * Last page merged into the list; it moves only after a fetch succeeds, so a failed loadMore
     * retries the same page.
     */
    private var currentPage = 1

    /**
     * 拉取一页数据，由各子类实现具体业务
     */
    protected abstract suspend fun fetchData(
        key: KEY,
        page: Int,
        pageSize: Int
    ): List<DATA>

    /** 刷新（第一页） */
    suspend fun refresh() {
        _uiState.update { it.copy(refreshState = LoadState.Loading) }
        try {
            // Page 1 is fetched before currentPage is reset, so a failed refresh leaves paging
            // where it was.
            val data = fetchData(key, 1, pageSize)
            currentPage = 1
            _uiState.update {
                it.copy(
                    list = data,
                    refreshState = LoadState.Idle,
                    loadMoreState = if (pageSize != -1 && data.size < pageSize) {
                        LoadState.NoMore
                    } else {
                        LoadState.Idle
                    }
                )
            }
        } catch (e: Exception) {
            _uiState.update {
                it.copy(refreshState = LoadState.Error(e.message ?: "刷新失败"))
            }
        }
    }

    /**
     * 加载更多（下一页）
     * 正在加载中或已到底时不执行
     */
    suspend fun loadMore() {
        val current = _uiState.value
        // Skips while the state reports isLoading or paging has ended; a loadMoreState of Error
        // passes this check, so calling again retries.
        if (current.isLoading || current.loadMoreState is LoadState.NoMore) return
        _uiState.update { it.copy(loadMoreState = LoadState.Loading) }
        try {
            val nextPage = currentPage + 1
            val data = fetchData(key, nextPage, pageSize)
            // An empty page ends paging without touching the list or currentPage.
            if (data.isEmpty()) {
                _uiState.update { it.copy(loadMoreState = LoadState.NoMore) }
                return
            }
            currentPage = nextPage
            _uiState.update {
                it.copy(
                    list = it.list + data,
                    loadMoreState = if (pageSize == -1 && data.isEmpty() || data.size < pageSize) {
                        LoadState.NoMore
                    } else {
                        LoadState.Idle
                    }
                )
            }
        } catch (e: Exception) {
            _uiState.update {
                it.copy(loadMoreState = LoadState.Error(e.message ?: "加载失败"))
            }
        }
    }
}

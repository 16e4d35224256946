/*
 * Loads a list page by page through a caller-supplied suspend fetcher and publishes the result as
 * one state flow. refresh reloads page 1 and replaces the list, while loadMore fetches the page
 * after currentPage and appends it. Both launch in the given scope and share currentPage and
 * generation. A refresh bumps generation so that an in-flight load-more result is dropped.
 */
package com.aldafen.ssm.base.mvvm.m

import com.aldafen.ssm.base.mvvm.ListUiState
import com.aldafen.ssm.base.mvvm.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 分页控制器
 *
 * 封装分页数据源的拉取逻辑 + 状态流，对外暴露 refresh / loadMore。
 *
 * **分页策略**：
 * - [isEmptyNoMore] 为 true（默认）：按后端返回空来判断是否到底。
 * - 否则，[pageSize] 不为 -1 时本批数量 < pageSize 认为到底。
 */
class PaginationController<DATA>(
    private val scope: CoroutineScope,
    private val pageSize: Int = -1,
    private val isEmptyNoMore: Boolean = true,
    private val fetcher: suspend (page: Int, pageSize: Int) -> List<DATA>,
) {

    private val _uiState = MutableStateFlow(ListUiState<DATA>())

    /** 供 Compose 订阅的响应式分页流 */
    val uiState: StateFlow<ListUiState<DATA>> = _uiState.asStateFlow()

    private var currentPage = 1

    /** Bumped by each refresh; a load-more started under an older value discards its result. */
    private var generation = 0

    /** 刷新：重新拉取第一页并替换列表 */
    fun refresh() {
        // Ignores a refresh while one is running, so two first-page fetches never race.
        if (_uiState.value.refreshState is LoadState.Loading) return
        generation++
        _uiState.update {
            // A running load-more is reset to Idle because the generation bump makes its result be
            // discarded.
            it.copy(
                refreshState = LoadState.Loading,
                loadMoreState = if (it.loadMoreState is LoadState.Loading) LoadState.Idle else it.loadMoreState
            )
        }
        scope.launch {
            try {
                val data = fetcher(1, pageSize)
                // currentPage is reset only after a successful fetch, so a failed refresh keeps
                // the old position.
                currentPage = 1
                val noMore = if (isEmptyNoMore) {
                    data.isEmpty()
                } else {
                    // Example: with pageSize 20, a batch of 12 items sets noMore. With pageSize
                    // -1, this branch never reports the end.
                    pageSize != -1 && data.size < pageSize
                }
                _uiState.update {
                    it.copy(
                        list = data,
                        refreshState = LoadState.Idle,
                        loadMoreState = if (noMore) LoadState.NoMore else LoadState.Idle
                    )
                }
            } catch (e: Exception) {
                // On failure, the list and loadMoreState are left unchanged.
                _uiState.update {
                    it.copy(refreshState = LoadState.Error(e.message ?: "刷新失败"))
                }
            }
        }
    }

    /** 加载更多：拉取下一页追加到列表 */
    fun loadMore() {
        val current = _uiState.value
        if (current.isLoading || current.loadMoreState is LoadState.NoMore) return
        _uiState.update { it.copy(loadMoreState = LoadState.Loading) }
        val gen = generation
        scope.launch {
            try {
                val nextPage = currentPage + 1
                val data = fetcher(nextPage, pageSize)
                // A refresh has started since this load began, so this page is discarded.
                if (gen != generation) return@launch
                // An empty page always ends paging, whatever isEmptyNoMore is.
                if (data.isEmpty()) {
                    _uiState.update { it.copy(loadMoreState = LoadState.NoMore) }
                    return@launch
                }
                currentPage = nextPage
                val noMore = !isEmptyNoMore && pageSize != -1 && data.size < pageSize
                _uiState.update {
                    it.copy(
                        list = it.list + data,
                        loadMoreState = if (noMore) LoadState.NoMore else LoadState.Idle
                    )
                }
            } catch (e: Exception) {
                if (gen != generation) return@launch
                _uiState.update {
                    it.copy(loadMoreState = LoadState.Error(e.message ?: "加载失败"))
                }
            }
        }
    }

    /** 更新列表数据 */
    fun updateData(action: (List<DATA>) -> List<DATA>) {
        // update may run action more than once under contention, so action should have no side
        // effects.
        _uiState.update { it.copy(list = action(it.list)) }
    }
}

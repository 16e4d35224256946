/*
 * Holds a list page's items with separate refresh and load-more states, and isLoading is true
 * while either one is Loading.
 */
package com.aldafen.ssm.base.mvvm

/**
 * 通用列表页 UiState。
 */
data class ListUiState<T>(
    val list: List<T> = emptyList(),
    val refreshState: LoadState = LoadState.Idle,
    val loadMoreState: LoadState = LoadState.Idle,
) {
    val isLoading: Boolean
        get() = refreshState is LoadState.Loading || loadMoreState is LoadState.Loading
}

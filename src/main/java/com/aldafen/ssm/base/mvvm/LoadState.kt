/*
 * Refresh and load-more share these four states, and only Error carries data, a message.
 */
package com.aldafen.ssm.base.mvvm

/** 列表的加载状态。供 refresh / loadMore 使用。 */
sealed interface LoadState {
    data class Error(val msg: String) : LoadState
    object Idle : LoadState
    object Loading : LoadState
    object NoMore : LoadState
}

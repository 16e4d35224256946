/*
 * Paging state: idle, loading, empty, or an error carrying a message.
 */
package com.aldafen.ssm.module.ugsc.feed.state

/** 分页状态。 */
sealed class PageState {

    object Idle : PageState()

    object Loading : PageState()

    object Empty : PageState()

    data class Error(val message: String) : PageState()
}

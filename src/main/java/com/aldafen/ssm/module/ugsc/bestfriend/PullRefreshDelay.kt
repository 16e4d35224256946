/*
 * Refreshes the list after a pause.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import kotlinx.coroutines.delay

internal class PullRefreshDelay(private val fragment: BestFriendListFragment) {
    suspend fun refreshAfterDelay() {
        // Must run in a coroutine; cancelling it during this 500 ms wait skips the refresh.
        delay(500)
        fragment.pullRefresh()
    }
}

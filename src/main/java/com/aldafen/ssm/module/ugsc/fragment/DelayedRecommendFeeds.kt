package com.aldafen.ssm.module.ugsc.fragment

import kotlinx.coroutines.delay

/**
 * Waits 500 milliseconds, then loads the recommended feeds.
 */
internal suspend fun delayedRecommendFeeds(fragment: AUIVideoListPlayerFragment) {
    // The wait suspends rather than blocks; cancelling the calling coroutine here skips the load.
    delay(500)
    fragment.recommendFeeds()
}

/*
 * Suspends while collecting the shared scroll-to-top flow and passes each emission to a
 * HomeScrollToTopCollector; the scope is unused.
 */
package com.aldafen.ssm.module.ugsc.fragment

import kotlinx.coroutines.CoroutineScope

internal class HomeScrollToTopObserver(
    private val fragment: PictureTextListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.homeShareViewModel.homeScrollToTopEvent.collect(HomeScrollToTopCollector(fragment))
    }
}

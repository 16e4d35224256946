/*
 * Suspends while collecting the shared double-click flow and passes each emission to a
 * DoubleClickCollector for this fragment; the scope is unused.
 */
package com.aldafen.ssm.module.ugsc.fragment

import kotlinx.coroutines.CoroutineScope

internal class DoubleClickObserver(
    private val fragment: PictureTextListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.homeShareViewModel.homeTabDoubleClickEvent.collect(DoubleClickCollector(fragment))
    }
}

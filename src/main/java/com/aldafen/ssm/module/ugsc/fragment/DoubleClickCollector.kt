/*
 * Handles a home-tab double-click, but only when this fragment is current. It scrolls the list up,
 * plays the refresh header animation and reloads the first page, with pauses between the steps.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.ktx.scrollToTop

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class DoubleClickCollector(
    private val fragment: PictureTextListFragment,
) : FlowCollector<Int> {
    /**
     * The emitted value is ignored, so any emission starts the same sequence.
     */
    override suspend fun emit(value: Int) {
        if (!fragment.isCurrent()) return
        // Scroll up, show the refresh header, then reload the first page
        fragment.mVB.rv.scrollToTop()
        delay(100)
        fragment.mVB.refreshLayout.autoRefreshAnimationOnly()
        delay(300)
        fragment.loadData(true)
    }
}

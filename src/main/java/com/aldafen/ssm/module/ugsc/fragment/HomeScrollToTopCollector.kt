/*
 * On each home scroll-to-top emission, scrolls the list up with smartScrollToTop(3, 6), but only
 * while this fragment is current.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.ktx.smartScrollToTop

import kotlinx.coroutines.flow.FlowCollector

internal class HomeScrollToTopCollector(
    private val fragment: PictureTextListFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (fragment.isCurrent()) fragment.mVB.rv.smartScrollToTop(3, 6)
    }
}

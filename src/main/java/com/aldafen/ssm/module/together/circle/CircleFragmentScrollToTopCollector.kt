/*
 * On each home scroll-to-top event, scrolls the list up only if this fragment is current; the
 * emitted Int is unused.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.ktx.smartScrollToTop
import kotlinx.coroutines.flow.FlowCollector

internal class CircleFragmentScrollToTopCollector(
    private val fragment: CircleFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (fragment.isCurrent()) {
            fragment.mBinding?.rv?.smartScrollToTop(3, 6)
        }
    }
}

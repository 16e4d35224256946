/*
 * Moves the activity's vp2 pager to each index the session emits, without animation.
 */
package com.aldafen.ssm.module.together.detail

import kotlinx.coroutines.flow.FlowCollector

class CurrentIndexCollector(
    private val activity: TogetherDetailActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Skips the call when the pager already shows that page, so re-emitting the same index
        // does nothing.
        if (activity.mBinding.vp2.currentItem != value) {
            activity.mBinding.vp2.setCurrentItem(value, false)
        }
    }
}

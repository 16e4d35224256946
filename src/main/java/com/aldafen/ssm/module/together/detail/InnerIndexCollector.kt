/*
 * Moves the banner inside the currently shown detail page to each emitted inner index, without
 * animation.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.ktx.findViewHolderForAdapterPosition
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import kotlinx.coroutines.flow.FlowCollector

class InnerIndexCollector(
    private val activity: TogetherDetailActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val vp2 = activity.mBinding.vp2
        (vp2.findViewHolderForAdapterPosition(activity.currentPosition)
                as? ViewBindingHolder<*>)?.binding?.let {
            (it as TogetherItemTogetherDetailBinding).banner.setCurrentItem(value, false)
        }
    }
}

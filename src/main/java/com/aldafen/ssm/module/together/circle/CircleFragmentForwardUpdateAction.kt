/*
 * After a forward, raises the post's shown forward count, redraws its row and broadcasts the new
 * count as UpdatePostForward.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class CircleFragmentForwardUpdateAction(
    private val item: VideoDetailsBean,
    private val ids: List<Int>?,
    private val fragment: CircleFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when counter is null.
        item.counter?.let { count ->
            count.forwardsShow += ids?.size ?: 1
            fragment.circleListAdapter.notifyItemChanged(position)
            RxBus.post(
                UpdatePostForward(
                    item.postId!!.toString(),
                    count.forwardsShow
                )
            )
        }
    }
}

/*
 * Does the same forward update at fragment level: it raises forwardsShow by the number of ids,
 * redraws the adapter row at position and broadcasts the new count.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean

class TopicVideoFragmentForwardVideoChangeAction(
    private val item: VideoDetailsBean,
    private val ids: List<Int>?,
    private val fragment: TopicVideoFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        item.counter?.apply {
            var result = item.counter?.forwardsShow ?: 0L
            result += (ids?.size ?: 1)
            forwardsShow = result
        }
        fragment.adapter.notifyItemChanged(position)
        // counter must be non-null by this point, because the event reads it with !!.
        RxBus.post(
            UpdatePostForward(
                item.postId!!.toString(),
                item.counter!!.forwardsShow
            )
        )
    }
}

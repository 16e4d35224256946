/*
 * Adds the number of forward targets to the post's forwardsShow count, redraws the holder, and
 * posts an UpdatePostForward event with the new count.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

class TopicVideoFragmentForwardUpdateAction(
    private val item: VideoDetailsBean,
    private val ids: List<Int>?,
    private val holder: PictureTextListViewHolder
) : () -> Unit {

    override fun invoke() {
        item.counter?.apply {
            //更新转发记录
            var result = forwardsShow
            // A null ids list counts as one forward, so 5 becomes 6 with null ids and 8 with three
            // ids.
            result += (ids?.size ?: 1)
            forwardsShow = result
            holder.updateAction(item)
            RxBus.post(UpdatePostForward(item.postId!!.toString(), forwardsShow))
        }
    }
}

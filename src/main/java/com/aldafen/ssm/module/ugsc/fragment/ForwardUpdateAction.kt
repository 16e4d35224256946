/*
 * Raises a post's forward count after a forward, then refreshes its row, syncs session data and
 * broadcasts the new count.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

internal class ForwardUpdateAction(
    private val item: VideoDetailsBean,
    private val ids: List<Int>?,
    private val holder: PictureTextListViewHolder,
    private val fragment: PictureTextListFragment,
) : () -> Unit {
    override fun invoke() {
        // A null counter skips the refresh, sync and event.
        item.counter?.let { counter ->
            counter.forwardsShow = counter.forwardsShow + (ids?.size ?: 1)
            holder.updateAction(item)
            fragment.syncSessionData()
            RxBus.post(UpdatePostForward(item.postId!!.toString(), counter.forwardsShow))
        }
    }
}

/*
 * Runs after a forward succeeds, raising the shown forward count, refreshing the current row and
 * broadcasting the new total.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class ForwardUpdateAction(
    private val videoInfo: VideoDetailsBean,
    private val ids: MutableList<Int>?,
    private val fragment: BestFriendListFragment
) : () -> Unit {
    override fun invoke() {
        // Adds one per forwarded id, or 1 when ids is null: ids of size 3 on a count of 10 gives
        // 13, and an empty list adds 0. A null counter skips the assignment.
        videoInfo.counter?.forwardsShow = (videoInfo.counter?.forwardsShow ?: 0L) + (ids?.size ?: 1)
        L.e("${videoInfo.counter?.forwardsShow}")
        videoInfo.isUpdateCount = true
        fragment.videoListView?.notifyItemChanged(fragment.currentPos, videoInfo)
        RxBus.post(UpdatePostForward(videoInfo.postId!!.toString(), videoInfo.counter?.forwardsShow!!))
    }
}

/*
 * Raises a post's visible forward count by the number of recipients and refreshes the current list
 * item. It then broadcasts the new count with the post id over RxBus.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class ForwardUpdateAction(
    private val videoInfo: VideoDetailsBean,
    private val ids: List<Int>?,
    private val fragment: PictureTextPlayerFragment
) : () -> Unit {
    override fun invoke() {
        // Example: forwardsShow 5 with three ids gives 8, and with null ids gives 6. A null
        // forwardsShow becomes 0, and a null counter skips the assignment.
        videoInfo.counter?.forwardsShow = videoInfo.counter?.forwardsShow?.plus(ids?.size ?: 1) ?: 0
        L.e(videoInfo.counter?.forwardsShow.toString())
        videoInfo.isUpdateCount = true
        fragment.videoListView?.notifyItemChanged(fragment.currentPos, videoInfo)
        RxBus.post(
            UpdatePostForward(
                videoInfo.postId!!.toString(),
                videoInfo.counter?.forwardsShow!!
            )
        )
    }
}

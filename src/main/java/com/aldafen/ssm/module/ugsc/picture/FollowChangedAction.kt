/*
 * Flips the post creator's follow status and refreshes the current list item, then schedules a
 * follow-status update on the list and broadcasts the new status over RxBus, tagged with the
 * fragment's hash code.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.utils.AttentionStatusUtil

internal class FollowChangedAction(private val bean: VideoDetailsBean, private val fragment: PictureTextPlayerFragment) :
    Function0<Unit> {
    override fun invoke() {
        bean.extraInfo?.followStatus =
            AttentionStatusUtil.followChanged(bean.extraInfo?.followStatus!!).status
        // Returns early when the fragment has no current video info, which skips both the delayed
        // update and the event.
        fragment.videoListView?.notifyItemChanged(
            fragment.currentPos,
            fragment.currentVideoInfo ?: return,
            "follow"
        )
        // Runs 100 ms later and reads the fragment's current video and position as they are at
        // that time, not the bean passed in.
        fragment.videoListView?.postDelayed(Runnable {
            fragment.videoListView?.updateFollowStatus(
                fragment.currentVideoInfo?.extraInfo?.followStatus!!,
                fragment.currentPos,
                fragment.currentVideoInfo?.creator?.userId!!
            )
        }, 100)
        RxBus.post(
            AttentBeanEvent(
                bean.creator!!.userId,
                bean.extraInfo?.followStatus ?: "", fragment.hashCode().toString()
            )
        )
    }
}

/*
 * Toggles the follow state of the creator of a video bean and pushes the change to the list and to
 * other listeners. The class is invoked as a no-argument function, for example as a callback. It
 * first flips the bean's followStatus and redraws the fragment's current item. After 100 ms it
 * re-applies the current video's follow status to the list view. Finally it broadcasts an
 * AttentBeanEvent.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.utils.AttentionStatusUtil

// 辅助函数：更新关注
class BestFriendFollowUpdate(val bean: VideoDetailsBean, val fragment: BestFriendListFragment) : () -> Unit {
    override fun invoke() {
        // followStatus must be non-null here or the !! throws; followChanged maps the old status
        // to the new one.
        bean.extraInfo?.followStatus =
            AttentionStatusUtil.followChanged(bean.extraInfo?.followStatus!!).status
        fragment.videoListView!!.notifyItemChanged(fragment.currentPos, fragment.currentVideoInfo!!, "follow")
        //延迟刷新关注状态
        fragment.videoListView!!.postDelayed({
            // The callback runs 100 ms later, when the fragment may already be detached or have no
            // view, so both are checked first.
            if (fragment.isAdded && fragment.view != null) {
                val view = fragment.videoListView
                if (view != null) {
                    view.updateFollowStatus(
                        fragment.currentVideoInfo?.extraInfo?.followStatus!!,
                        fragment.currentPos,
                        fragment.currentVideoInfo?.creator?.userId!!
                    )
                }
            }

        }, 100)
        // The fragment's hash code is sent as a source tag, and an empty status is sent when
        // extraInfo is null.
        RxBus.post(
            AttentBeanEvent(
                bean.creator!!.userId,
                bean.extraInfo?.followStatus ?: "",
                fragment.hashCode().toString()
            )
        )
    }
}

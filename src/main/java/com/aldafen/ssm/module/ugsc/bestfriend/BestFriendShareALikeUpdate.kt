/*
 * Toggles the like on the A-type share of the fragment's current video when called with a non-null
 * string. It then adjusts the share's like count, redraws the item at the given position and
 * broadcasts an UpdatePostLike event keyed by shareInfoId. The string's content is never read,
 * only its nullness.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter

// 辅助函数：更新点赞 A 类型分享状态
class BestFriendShareALikeUpdate(val fragment: BestFriendListFragment, val position: Int) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (p1 != null) {
            // A missing haveShareLiked counts as false, so the first toggle makes it true.
            fragment.currentVideoInfo?.shareA?.haveShareLiked =
                !(fragment.currentVideoInfo?.shareA?.haveShareLiked ?: false)
            // A zeroed counter is created so that the likes updates below have an object to
            // change.
            if (fragment.currentVideoInfo?.shareA?.counter == null) {
                fragment.currentVideoInfo?.shareA?.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            if (fragment.currentVideoInfo?.shareA?.haveShareLiked == true) {
                fragment.currentVideoInfo?.shareA?.counter!!.likes += 1
            } else {
                // The decrement is floored at zero: likes 0 stays 0 instead of becoming -1.
                if (fragment.currentVideoInfo?.shareA?.counter!!.likes > 0) {
                    fragment.currentVideoInfo?.shareA?.counter!!.likes -= 1
                } else {
                    fragment.currentVideoInfo?.shareA?.counter!!.likes = 0
                }
            }
            // The whole current video is passed to the list, not just the share, and the broadcast
            // that follows carries the updated flag and count.
            fragment.videoListView!!.notifyItemChanged(position, fragment.currentVideoInfo!!)
            //广播点赞数据更新
            RxBus.post(
                UpdatePostLike(
                    fragment.currentVideoInfo?.shareA?.shareInfoId!!.toString(),
                    fragment.currentVideoInfo?.shareA?.haveShareLiked!!,
                    fragment.currentVideoInfo?.shareA?.counter?.likes!!
                )
            )
        }
    }
}

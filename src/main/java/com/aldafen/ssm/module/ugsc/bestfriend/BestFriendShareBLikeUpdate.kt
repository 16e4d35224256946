/*
 * Toggles the like state of the fragment's current video's B-type share, keeps its like count in
 * step, refreshes the list row and broadcasts the change over RxBus. The string's value is never
 * read, and null skips everything. fragment.currentVideoInfo must hold a shareB at call time.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter

// 辅助函数：更新点赞 B 类型分享状态
class BestFriendShareBLikeUpdate(
    val fragment: BestFriendListFragment,
    val position: Int
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (p1 != null) {
            // A missing liked flag counts as false, so the first toggle makes it true.
            fragment.currentVideoInfo?.shareB?.actionInfo?.liked =
                !(fragment.currentVideoInfo?.shareB?.actionInfo?.liked ?: false)
            if (fragment.currentVideoInfo?.shareB?.counter == null) {
                // The counter starts at zero here, so a first like yields likes = 1.
                fragment.currentVideoInfo?.shareB?.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            if (fragment.currentVideoInfo?.shareB?.actionInfo?.liked == true) {
                fragment.currentVideoInfo?.shareB?.counter!!.likes += 1
            } else {
                // Unliking floors at zero: likes 0 stays 0, never -1.
                if (fragment.currentVideoInfo?.shareB?.counter!!.likes > 0) {
                    fragment.currentVideoInfo?.shareB?.counter!!.likes -= 1
                } else {
                    fragment.currentVideoInfo?.shareB?.counter!!.likes = 0
                }
            }
            fragment.videoListView!!.notifyItemChanged(position, fragment.currentVideoInfo!!)
            //广播点赞数据更新
            RxBus.post(
                UpdatePostLike(
                    fragment.currentVideoInfo?.shareB?.shareId!!.toString(),
                    fragment.currentVideoInfo?.shareB?.actionInfo?.liked == true,
                    fragment.currentVideoInfo?.shareB?.counter?.likes!!
                )
            )
        }
    }
}

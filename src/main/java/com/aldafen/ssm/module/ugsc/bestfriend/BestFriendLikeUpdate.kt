/*
 * Toggles a video's like flag when invoked, adjusts its like count to match, refreshes the list
 * row at the given position and broadcasts the new state over RxBus. The bean is changed in place,
 * so the row refresh and the event both read the updated values.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean

// 辅助函数：更新点赞状态
class BestFriendLikeUpdate(val bean: VideoDetailsBean, val fragment: BestFriendListFragment, val position: Int) : () -> Unit {
    override fun invoke() {
        bean.likeIf = !bean.likeIf!!
        if (bean.likeIf!!) {
            // Liking with an empty likesShow sets likes to exactly 1 instead of incrementing, so a
            // likes of 5 becomes 1.
            if (bean.counter?.likesShow.isNullOrEmpty()) bean.counter?.likes =
                1 else bean.counter!!.likes = bean.counter!!.likes + 1
        } else {
            // Unliking never takes likes below zero. With an empty likesShow, the display
            // text is reset to "0" and likes to zero.
            if (bean.counter?.likesShow.isNullOrEmpty()) {
                bean.counter?.likesShow = "0"
                bean.counter?.likes = 0
            } else if (bean.counter!!.likes > 0) bean.counter!!.likes =
                bean.counter!!.likes - 1 else bean.counter!!.likes = 0
        }
        fragment.videoListView!!.notifyItemChanged(position, bean)
        //广播点赞数据更新
        RxBus.post(
            UpdatePostLike(
                bean.postId!!.toString(),
                bean.likeIf!!,
                bean.counter?.likes!!
            )
        )
    }
}

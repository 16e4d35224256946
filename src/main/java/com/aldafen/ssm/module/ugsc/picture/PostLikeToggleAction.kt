/*
 * Toggles a post's like flag and moves its like count the same way, then refreshes the row at the
 * given position and posts the post id, like state and count over RxBus.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class PostLikeToggleAction(private val bean: VideoDetailsBean, private val fragment: PictureTextPlayerFragment, private val position: Int) :
    Function0<Unit> {
    override fun invoke() {
        bean.likeIf = !bean.likeIf!!
        if (bean.likeIf!!) {
            // An empty likesShow makes liking set likes to exactly 1; otherwise likes rises by
            // one, so 4 becomes 5.
            if (bean.counter?.likesShow.isNullOrEmpty()) {
                bean.counter?.likes = 1
            } else {
                bean.counter!!.likes = bean.counter!!.likes + 1
            }
        } else {
            // With no shown count, unliking sets likesShow to "0" and likes to zero.
            if (bean.counter?.likesShow.isNullOrEmpty()) {
                bean.counter?.likesShow = "0"
                bean.counter?.likes = 0
            } else {
                // Unliking stops at zero, so a likes of 0 stays 0.
                if (bean.counter!!.likes > 0) {
                    bean.counter!!.likes = bean.counter!!.likes - 1
                } else {
                    bean.counter!!.likes = 0
                }
            }
        }
        fragment.videoListView!!.notifyItemChanged(position, bean)
        RxBus.post(
            UpdatePostLike(
                bean.postId!!.toString(),
                bean.likeIf!!,
                bean.counter!!.likes
            )
        )
    }
}

/*
 * Toggles a like at holder level: it flips likeIf, adjusts likes, rewrites likesShow from the new
 * count, redraws the PictureTextListViewHolder and posts UpdatePostLike.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

class TopicVideoFragmentLikeClickAction(
    private val item: VideoDetailsBean,
    private val holder: PictureTextListViewHolder
) : () -> Unit {

    override fun invoke() {
        item.likeIf = !item.likeIf!!
        //通知持有者item对象更新了变化
        item.counter?.apply {
            if (item.likeIf == true) {
                // With an empty likesShow, liking resets likes to 1 and unliking leaves likes
                // unchanged. In both cases likesShow is rewritten afterwards.
                if (likesShow.isNotEmpty()) {
                    likes += 1
                } else {
                    likes = 1
                }
            } else {
                if (likesShow.isNotEmpty()) {
                    if (likes > 0) {
                        likes -= 1
                    } else {
                        likes = 0
                    }
                }
            }
            // Keeps the shown text in step with likes; for example, likes 7 gives "7".
            likesShow = likes.toString()
            holder.updateAction(item)
            RxBus.post(UpdatePostLike(item.postId!!.toString(), item.likeIf!!, likes))
        }
    }
}

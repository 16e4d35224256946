/*
 * Toggles a post's like flag, recomputes the like count, rewrites likesShow from that count,
 * redraws the holder and posts UpdatePostLike.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

// 点击点赞 发射点赞状态 接收点赞状态的刷新数据
class LikeClick(
    private val item: VideoDetailsBean,
    private val holder: PictureTextListViewHolder
) : () -> Unit {
    override fun invoke() {
        item.likeIf = !item.likeIf!!
        item.counter?.let {
            if (item.likeIf!!) {
                if (it.likesShow.isNotEmpty()) {
                    it.likes = it.likes.plus(1)
                } else {
                    // When likesShow is empty, a new like starts the count at 1.
                    it.likes = 1
                }
            } else {
                if (it.likesShow.isNotEmpty()) {
                    // An unlike floors the count at zero and is skipped when likesShow is empty.
                    it.likes = if (it.likes > 0) it.likes.minus(1) else 0
                }
            }
            // For example, liking at 4 gives likes 5 and likesShow "5", so later clicks see a
            // non-empty value.
            it.likesShow = it.likes.toString()
            holder.updateAction(item)
            RxBus.post(UpdatePostLike(item.postId!!.toString(), item.likeIf!!, it.likes))
        }
    }
}

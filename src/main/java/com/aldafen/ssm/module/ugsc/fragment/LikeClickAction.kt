/*
 * Flips a post's like flag, adjusts its count, refreshes the row, syncs session data and
 * broadcasts the change.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

internal class LikeClickAction(
        private val item: VideoDetailsBean,
        private val holder: PictureTextListViewHolder,
        private val fragment: PictureTextListFragment,
) : () -> Unit {
    override fun invoke() {
        item.likeIf = !item.likeIf!!
        // With no counter, only the flag flips, and nothing is redrawn or posted.
        item.counter?.let { c ->
            val liked = item.likeIf!!
            if (liked) {
                // An empty likesShow counts as zero, so liking then sets likes to 1 whatever its
                // stored value was.
                c.likes = if (c.likesShow.isNotEmpty()) c.likes + 1 else 1
            } else if (c.likesShow.isNotEmpty()) {
                // Unliking never drops below zero, and it is skipped when likesShow is empty.
                c.likes = if (c.likes > 0) c.likes - 1 else 0
            }
            c.likesShow = c.likes.toString()
            holder.updateAction(item)
            fragment.syncSessionData()
            RxBus.post(UpdatePostLike(item.postId!!.toString(), item.likeIf!!, c.likes))
        }
    }
}

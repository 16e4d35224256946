/*
 * Toggles one video's like flag, adjusts its like count, redraws its row in the fragment's adapter
 * and broadcasts the result on RxBus.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean

class TopicVideoFragmentLikeAction(
    private val item: VideoDetailsBean,
    private val fragment: TopicVideoFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        item.likeIf = !item.likeIf!!
        if (item.likeIf == true) {
            // A non-empty likesShow increments the count (4 becomes 5); otherwise likes is set to
            // 1, and a null counter stays untouched.
            if (item.counter?.likesShow?.isNotEmpty() == true) {
                item.counter!!.likes += 1
            } else {
                item.counter?.likes = 1
            }
        } else {
            // Unliking clamps likes at 0. With an empty likesShow, likes is set to 0 and
            // likesShow to "0".
            if (item.counter?.likesShow?.isNotEmpty() == true) {
                if (item.counter!!.likes > 0) {
                    item.counter!!.likes -= 1
                } else {
                    item.counter!!.likes = 0
                }
            } else {
                item.counter?.likesShow = "0"
                item.counter?.likes = 0
            }
        }
        // Only this row is redrawn, so position must match the item's adapter index.
        fragment.adapter.notifyItemChanged(position)
        // A null counter broadcasts 0 likes.
        RxBus.post(UpdatePostLike(item.postId!!.toString(), item.likeIf!!, item.counter?.likes ?: 0))
    }
}

/*
 * Flips the item's like flag in place and adjusts its like counter. It then refreshes the count
 * text and icon state on the binding and posts an UpdatePostLike event on RxBus carrying the post
 * id, new flag and count.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

/** Toggles the like state locally, updates the like views and broadcasts the change. */
private class LikeToggleAction(
    private val item: VideoDetailsBean,
    private val binding: TogetherItemTogetherDetailBinding,
) : () -> Unit {
    override fun invoke() {
        // likeIf must be non-null here or the !! throws.
        item.likeIf = !item.likeIf!!
        if (item.likeIf!!) {
            // With an empty or null likesShow the count is set to 1 rather than incremented. A
            // null counter is skipped by the safe call.
            if (item.counter?.likesShow.isNullOrEmpty())
                item.counter?.likes = 1
            else
                item.counter!!.likes += 1
        } else {
            // On unlike with an empty likesShow, only likesShow becomes "0" and likes is left
            // unchanged.
            if (item.counter?.likesShow.isNullOrEmpty())
                item.counter?.likesShow = 0.toString()
            else {
                // Decrement clamps at zero: likes 3 becomes 2, while likes 0 stays 0.
                if (item.counter!!.likes > 0) {
                    item.counter!!.likes -= 1
                } else item.counter!!.likes = 0
            }
        }
        binding.tvLikeNumber.text = item.counter?.likesStr
        binding.imgLike.isSelected = item.likeIf == true
        // postId must be non-null. A null counter sends a count of 0.
        RxBus.post(UpdatePostLike(item.postId!!.toString(), item.likeIf!!, item.counter?.likes ?: 0))
    }
}

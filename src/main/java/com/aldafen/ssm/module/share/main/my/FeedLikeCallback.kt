/*
 * Applies a finished like toggle to a feed item. It flips the liked flag, adjusts the like count
 * and refreshes either the header views or one adapter row. It then posts an UpdatePostLike event
 * with the item's id, flag and count.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

internal class FeedLikeCallback(
    private val item: ShareFeedBean,
    private val position: Int,
    private val activity: MyDemandDetailActivity
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        // A null result leaves the item and views untouched and posts no event.
        if (result == null) return

        // An unset flag counts as not liked, so null becomes true.
        item.haveShareLiked = !(item.haveShareLiked ?: false)
        if (item.counter == null) {
            // A missing counter is replaced by one with all six values at zero, so the like count
            // below always has a counter to change.
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }

        if (item.haveShareLiked!!) {
            item.counter!!.likes += 1
        } else {
            // Unliking never takes the count below zero: likes 3 becomes 2, and likes 0 stays 0.
            if (item.counter!!.likes > 0) {
                item.counter!!.likes -= 1
            } else {
                item.counter!!.likes = 0
            }
        }

        // -1 means the like belongs to the header rather than a list item
        if (position == -1) {
            activity.mBinding.acTvLikeNum.isSelected = item.haveShareLiked == true
            activity.mBinding.acTvLikeNum.text = item.counter?.likesStr ?: "点赞"
        } else {
            activity.adapter.notifyItemChanged(position)
        }

        RxBus.post(
            UpdatePostLike(
                item.shareInfoId ?: "",
                item.haveShareLiked ?: false,
                item.counter?.likes ?: 0
            )
        )
    }

}

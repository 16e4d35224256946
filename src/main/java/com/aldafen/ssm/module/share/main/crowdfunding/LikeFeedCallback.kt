/*
 * Used as a (String?) -> Unit callback, it flips a feed item's like flag on a non-null message,
 * moves the like count by one with a floor of zero, refreshes the view showing it, then posts
 * UpdatePostLike on RxBus.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class LikeFeedCallback(private val item: CrowdfundingFeedBean, private val position: Int, private val activity: CrowdfundingDetailsActivity) :
    (String?) -> Unit {

    override fun invoke(msg: String?) {
        // A null message leaves the item and views untouched.
        msg ?: return
        with(item) {
            // With a null actionInfo the flag is not set, and the check below reads the item as
            // unliked, so the count drops.
            actionInfo?.liked = !(actionInfo?.liked ?: false)

            if (counter == null) counter = ShareCounter(0, 0, 0, 0, 0, 0)
            if (actionInfo?.liked == true) counter!!.likes += 1
            else {
                // A count already at 0 stays 0 instead of going to -1.
                if (counter!!.likes > 0) counter!!.likes -= 1
                else counter!!.likes = 0
            }

            // -1 refreshes the like button of the page itself, otherwise the list item at that position
            if (position == -1) {
                activity.mBinding.apply {
                    tvLikeNum.isSelected = actionInfo?.liked == true
                    tvLikeNum.text = counter?.likesStr ?: "点赞"
                }
            } else activity.adapter.notifyItemChanged(position)

            // A null shareId is posted as an empty string.
            RxBus.post(UpdatePostLike(this.shareId ?: "", this.actionInfo?.liked == true, this.counter!!.likes))
        }
    }
}

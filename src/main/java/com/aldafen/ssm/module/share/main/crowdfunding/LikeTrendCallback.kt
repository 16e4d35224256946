/*
 * Does the same toggle for a trend entry: a non-null message flips the like flag, moves likes by
 * one with a floor of zero, and refreshes the adapter row at position, with no event posted.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTrend

internal class LikeTrendCallback(
    private val trend: CrowdfundingTrend,
    private val activity: CrowdfundingDetailsActivity,
    private val position: Int
) :
    (String?) -> Unit {

    override fun invoke(msg: String?) {
        msg ?: return
        with(trend) {
            // Held in a local so the count follows the toggle even with a null actionInfo, which
            // reads as unliked, so likes rise by one.
            val liked = !(actionInfo?.liked ?: false)
            actionInfo?.liked = liked

            if (counter == null) counter = ShareCounter(0, 0, 0, 0, 0, 0)
            if (liked) counter!!.likes += 1
            else {
                if (counter!!.likes > 0) counter!!.likes -= 1
                else counter!!.likes = 0
            }

            activity.adapter.notifyItemChanged(position)
        }
    }
}

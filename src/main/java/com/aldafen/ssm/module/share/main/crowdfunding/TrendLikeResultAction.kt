/*
 * Toggles a trend row's like on a non-null result, adjusts its like count by one and redraws that
 * row.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTrend

internal class TrendLikeResultAction(
    private val trend: CrowdfundingTrend,
    private val fragment: CrowdfundingDetailsFragment,
    private val position: Int,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        value ?: return

        // A null actionInfo is not created here, so liked is not true below and the count is
        // decremented, floored at zero.
        trend.actionInfo?.liked = (trend.actionInfo?.liked ?: false).not()
        if (trend.counter == null) {
            trend.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }

        if (trend.actionInfo?.liked == true) {
            trend.counter!!.apply { likes += 1 }
        } else {
            trend.counter!!.apply { if (likes > 0) likes -= 1 else likes = 0 }
        }

        fragment.adapter.notifyItemChanged(position)
    }
}

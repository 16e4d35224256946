/*
 * Takes fetched details for one list item and copies only the sponsor info into it. It then
 * redraws that row, and a null result changes nothing.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class ItemDetailsCallback(private val item: CrowdfundingFeedBean, private val activity: CrowdfundingDetailsActivity, private val position: Int) : (CrowdfundingFeedBean?) -> Unit {
    override fun invoke(bean: CrowdfundingFeedBean?) {
        if (bean != null) {
            item.apply {
                sponsorInfo = bean.sponsorInfo
            }
            activity.adapter.notifyItemChanged(position)
        }
    }
}

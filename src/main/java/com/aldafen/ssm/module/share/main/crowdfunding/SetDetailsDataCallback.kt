/*
 * Fills the activity's content binding with fetched details through setDetailsData. Null results
 * are skipped, so the views keep what they show.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class SetDetailsDataCallback(private val activity: CrowdfundingDetailsActivity) : (CrowdfundingFeedBean?) -> Unit {
    override fun invoke(bean: CrowdfundingFeedBean?) {
        if (bean != null) {
            activity.setDetailsData(activity.mContentBinding, bean)
        }
    }
}

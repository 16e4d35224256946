/*
 * Receives a possibly null crowdfunding feed bean and, when one arrives, passes it with the
 * fragment's content binding to setDetailsData; null is ignored.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

class ClickTipBindCallback(private val fragment: CrowdfundingDetailsFragment) : Function1<CrowdfundingFeedBean?, Unit> {
    override fun invoke(bean: CrowdfundingFeedBean?) {
        bean?.let { fragment.setDetailsData(fragment.mContentBinding, it) }
    }
}

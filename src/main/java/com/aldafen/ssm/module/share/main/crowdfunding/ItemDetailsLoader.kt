/*
 * Requests one list item's details and sends the result to an ItemDetailsCallback for the same
 * item and row.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

/**
 * 获取列表的详情
 */
internal class ItemDetailsLoader(private val activity: CrowdfundingDetailsActivity, private val item: CrowdfundingFeedBean, private val position: Int) : (Int) -> Unit {
    /**
     * The Int argument is ignored, and the position given at construction is used.
     */
    override fun invoke(it: Int) {
        activity.mViewModel.getCrowdfundingDetails(item.shareId ?: "", ItemDetailsCallback(item, activity, position))
    }
}

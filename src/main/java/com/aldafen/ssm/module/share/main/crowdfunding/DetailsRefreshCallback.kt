/*
 * Refetches crowdfunding details for a list item and ignores its Int argument. On a non-null
 * result it copies only sponsorInfo into the item before refreshing that adapter row.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

class DetailsRefreshCallback(
    private val fragment: CrowdfundingDetailsFragment,
    private val item: CrowdfundingFeedBean,
    private val position: Int
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.mViewModel.getCrowdfundingDetails(item.shareId ?: "") {
            if (it != null) {
                item.sponsorInfo = it.sponsorInfo
                fragment.adapter.notifyItemChanged(position)
            }
        }
    }
}

/*
 * Runs after the delete call: it broadcasts the deleted share id on RxBus, then finishes the host
 * activity.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class DeleteConfirmedAction(
    private val item: CrowdfundingFeedBean,
    private val fragment: CrowdfundingDetailsFragment,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        // The value argument is never read, and a null shareId is posted as an empty string.
        RxBus.post(UpdatePostDel(item.shareId ?: ""))
        fragment.activity?.finish()
    }
}

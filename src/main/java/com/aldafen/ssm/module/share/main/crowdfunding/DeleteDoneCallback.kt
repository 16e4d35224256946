/*
 * Runs once a delete request returns. It announces the share id on RxBus and then closes the
 * details activity.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class DeleteDoneCallback(private val item: CrowdfundingFeedBean, private val activity: CrowdfundingDetailsActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // The result string is never read, so a null result still counts as done.
        RxBus.post(UpdatePostDel(item.shareId ?: ""))
        activity.finish()
    }
}

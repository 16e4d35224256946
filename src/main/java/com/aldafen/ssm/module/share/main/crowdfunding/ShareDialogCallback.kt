/*
 * Sends a crowdfunding item to each selected chat target through the Rong message queue. For every
 * id it enqueues a project card built from the item's fields, followed by a text message when the
 * user typed a note.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.helper.ShareMessageHelper
import io.rong.imkit.manager.RongMessageQueueManager
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class ShareDialogCallback(private val item: CrowdfundingFeedBean) :
    (List<Int>, String) -> Unit {

    override fun invoke(ids: List<Int>, content: String) {
        with(item) {
            // For each id the card and note are queued back to back, and a missing coin amount is
            // sent as 0.
            ids.forEach { id ->
                RongMessageQueueManager.enqueueMessage(
                    ShareMessageHelper.getProjectShareMsg(
                        id.toString(),
                        shareId.toString(),
                        title.toString(),
                        needCoins ?: 0,
                        rewardRule.toString(),
                        deadline.toString(),
                        statusDesc.toString()
                    )
                )
                if (content.isNotEmpty()) {
                    RongMessageQueueManager.enqueueMessage(
                        ShareMessageHelper.getTextMsg(
                            id.toString(),
                            content
                        )
                    )
                }
            }
        }
    }
}

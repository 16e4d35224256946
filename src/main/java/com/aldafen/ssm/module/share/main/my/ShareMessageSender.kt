/*
 * Sends a requirement share card to each chosen recipient id through IMHelper's message queue.
 * When the user typed a note, a text message follows each card.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

internal class ShareMessageSender(private val item: ShareFeedBean) : (List<Int>, String) -> Unit {

    override fun invoke(ids: List<Int>, content: String) {
        ids.forEach {
            // For each recipient the card is enqueued before the text, so the card comes first in
            // the queue. A missing budget is sent as 0.
            IMHelper.enqueueMessage(
                ShareMessageHelper.getRequirementShareMsg(
                    it.toString(),
                    item.shareInfoId.toString(),
                    item.shareInfoTypeDesc.toString(),
                    item.shareInfoTitle.toString(),
                    item.shareInfoBudgetaryPrice ?: 0,
                    item.shareInfoDeadline.toString(),
                    item.shareInfoStatusDesc.toString()
                )
            )

            // An empty note adds no text message.
            if (content.isNotEmpty()) {
                IMHelper.enqueueMessage(
                    ShareMessageHelper.getTextMsg(it.toString(), content)
                )
            }
        }
    }

}

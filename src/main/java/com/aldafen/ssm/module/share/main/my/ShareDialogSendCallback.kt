/*
 * For each chosen recipient id, queues a requirement-share card on IMHelper built from the feed
 * item's fields. It follows the card with a separate text message when a note was typed.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

internal class ShareDialogSendCallback(val item: ShareFeedBean) : (List<Int>, String) -> Unit {
    override fun invoke(p1: List<Int>, p2: String) {
        p1.forEach {
            IMHelper.enqueueMessage(ShareMessageHelper.getRequirementShareMsg(it.toString(), item.shareInfoId.toString(), item.shareInfoTypeDesc.toString(),
                item.shareInfoTitle.toString(), item.shareInfoBudgetaryPrice ?: 0, item.shareInfoDeadline.toString(), item.shareInfoStatusDesc.toString())
            )
            // If the note is empty, only the card is sent.
            if (p2.isNotEmpty()) {
                IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(it.toString(), p2))
            }
        }
    }
}

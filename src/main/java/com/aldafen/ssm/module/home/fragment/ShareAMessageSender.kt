/*
 * Sends a requirement share of the item to each recipient id, one by one, through IMHelper's
 * queue. If the user typed a note, a text message with it follows each share.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper

internal class ShareAMessageSender(private val item: ShareFeedBeanA) : (List<Int>, String) -> Unit {
    override fun invoke(ids: List<Int>, content: String) {
        ids.forEach { data ->
            IMHelper.enqueueMessage(
                    ShareMessageHelper.getRequirementShareMsg(data.toString(), item))
            // An empty note means only the share message goes to each recipient.
            if (content.isNotEmpty()) {
                IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(data.toString(), content))
            }
        }
    }

}

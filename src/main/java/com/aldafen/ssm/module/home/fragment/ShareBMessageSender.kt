/*
 * For each recipient id, queues a project share of the item through IMHelper. If the user's note
 * is not empty, a text message with it is queued right after each share.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper

internal class ShareBMessageSender(private val item: ShareFeedBeanB) : (List<Int>, String) -> Unit {
    override fun invoke(ids: List<Int>, content: String) {
        ids.forEach { data ->
            IMHelper.enqueueMessage(
                    ShareMessageHelper.getProjectShareMsg(data.toString(), item))
            // An empty note sends only the project share, so each recipient gets one message
            // instead of two.
            if (content.isNotEmpty()) {
                IMHelper.enqueueMessage(
                        ShareMessageHelper.getTextMsg(data.toString(),
                                content))
            }
        }
    }

}

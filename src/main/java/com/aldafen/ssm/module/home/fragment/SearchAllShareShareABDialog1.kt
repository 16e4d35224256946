/*
 * Sends a type-A shared item to each selected friend id through IMHelper's message queue, followed
 * by the optional note as a separate text message. Each id is converted to a string to address the
 * recipient.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper

class SearchAllShareShareABDialog1(
    private val item: ShareFeedBeanA
) : (MutableList<Int>, String) -> Unit {

    override fun invoke(ids: MutableList<Int>, content: String) {
        ids.forEach {
            //推送共享给好友
            IMHelper.enqueueMessage(
                ShareMessageHelper.getRequirementShareMsg(
                    "$it",
                    item
                )
            )
            //推送前言给好友
            if (content.isNotEmpty()) {
                // An empty note adds nothing, so each friend then gets exactly one message.
                IMHelper.enqueueMessage(
                    ShareMessageHelper.getTextMsg("$it", content)
                )
            }
        }
    }

}

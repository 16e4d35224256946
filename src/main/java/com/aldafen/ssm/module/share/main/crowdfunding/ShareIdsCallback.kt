/*
 * Queues messages through IMHelper one user at a time, so each user's project card is enqueued
 * before that user's note. An empty id list enqueues nothing.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

/** 向选中的用户发送项目分享消息，附言非空时再发一条文本消息 */
internal class ShareIdsCallback(
    private val item: CrowdfundingFeedBean
) : (List<Int>, String) -> Unit {
    override fun invoke(ids: List<Int>, content: String) {
        // Null fields other than needCoins become the text "null" through toString; needCoins
        // defaults to 0.
        ids.forEach { userId ->
            IMHelper.enqueueMessage(
                ShareMessageHelper.getProjectShareMsg(
                    userId.toString(),
                    item.shareId.toString(),
                    item.title.toString(),
                    item.needCoins ?: 0,
                    item.rewardRule.toString(),
                    item.deadline.toString(),
                    item.statusDesc.toString()
                )
            )
            // The note check runs once per user, and the same content goes to every user.
            content.takeIf { it.isNotEmpty() }?.apply {
                IMHelper.enqueueMessage(
                    ShareMessageHelper.getTextMsg(userId.toString(), this)
                )
            }
        }
    }
}

/*
 * Handles ShareProjectMessage rows by passing the project layout id to BaseShareMessageProvider.
 * It adds a fixed summary label, fills title, coin target, reward rule, deadline and status
 * through view binding, and on tap routes to the crowdfunding details screen with shareId under
 * "key".
 */
package com.aldafen.ssm.common.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareProjectMessageBinding

import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareProjectMessageProvider :
    BaseShareMessageProvider<ShareProjectMessage>(R.layout.message_share_project_message) {
    override fun getSummarySpannable(
        context: Context?,
        content: ShareProjectMessage?
    ): Spannable {
        return SpannableString("[项目分享]")
    }

    override fun isMessageViewType(messageContent: MessageContent?) = messageContent is ShareProjectMessage

    override fun bindData(holder: ViewHolder, data: ShareProjectMessage, uiMessage: UiMessage?) {
        // bind looks the views up in the already-inflated itemView, so it relies on that view
        // coming from the layout id given to the base class.
        val bind = MessageShareProjectMessageBinding.bind(holder.itemView)
        bind.tvTitle.text = "项目: ${data.title}"
        // Only the amount comes from the message; prefix and unit are fixed, so needCoins 500
        // shows 500 between them.
        bind.tvTarget.text = "目标: ${data.needCoins}柴门币"
        bind.tvRule.text = "奖励规则: ${data.rewardRule}"
        bind.tvDate.text = "截止日期: ${data.deadline}"
        // Status text is shown exactly as sent, with no label prefix.
        bind.tvStatus.text = data.statusDesc
    }

    override fun onItemClicked(
        holder: ViewHolder,
        data: ShareProjectMessage,
        uiMessage: UiMessage?
    ): Boolean {
        ARouter.getInstance()
            .build("/module_share/CrowdfundingDetailsActivity")
            .withString("key", data.shareId)
            .navigation()
        // Always reports the tap as handled once navigation has been requested.
        return true
    }
}

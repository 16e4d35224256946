/*
 * Handles ShareRequirementMessage rows using the requirement layout id passed to
 * BaseShareMessageProvider. The summary is a fixed label. Binding shows the type description as
 * the title, plus the requirement, reward, deadline and status. A tap routes to the demand detail
 * screen, passing shareInfoId under the same "key" extra used by the project share.
 */
package com.aldafen.ssm.common.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareRequirementMessageBinding

import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareRequirementMessageProvider :
    BaseShareMessageProvider<ShareRequirementMessage>(R.layout.message_share_requirement_message) {
    override fun getSummarySpannable(
        context: Context?,
        content: ShareRequirementMessage?
    ): Spannable {
        return SpannableString("[诉求分享]")
    }

    override fun isMessageViewType(messageContent: MessageContent?) =
        messageContent is ShareRequirementMessage

    override fun bindData(
        holder: ViewHolder,
        data: ShareRequirementMessage,
        uiMessage: UiMessage?
    ) {
        // Binds to the itemView built from the layout id above; a different layout would not
        // contain these view ids.
        val bind = MessageShareRequirementMessageBinding.bind(holder.itemView)

        // The type description is the whole title, with no fixed prefix, unlike the lines below.
        bind.tvTitle.text = data.shareInfoTypeDesc

        bind.tvContent.text = "诉求: ${data.shareInfoTitle}"
        // The price is inserted unchanged before a fixed currency unit, so 200 shows as 200
        // followed by that unit.
        bind.tvReward.text = "奖励: ${data.shareInfoBudgetaryPrice}元"
        bind.tvDate.text = "截止日期: ${data.shareInfoDeadline}"
        bind.tvStatus.text = data.shareInfoStatusDesc
    }


    override fun onItemClicked(
        holder: ViewHolder,
        data: ShareRequirementMessage,
        uiMessage: UiMessage?
    ): Boolean {
        ARouter.getInstance()
            .build("/module_share/MyDemandDetailActivity")
            .withString("key", data.shareInfoId)
            .navigation()
        // Returns true whatever shareInfoId holds, including null, which is passed on to
        // withString as it is.
        return true
    }

}

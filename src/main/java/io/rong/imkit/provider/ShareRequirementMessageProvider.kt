/*
 * Shows a shared requirement as a card of type, title, budget, deadline and status, and opens its
 * share page by shareInfoId on tap. It follows the same pattern as the other
 * BaseShareMessageProvider subclasses: the constructor passes the layout, and bindData and
 * onItemClicked receive a non-null holder and data.
 */
package io.rong.imkit.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareRequirementMessageBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.ShareRequirementMessage

import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareRequirementMessageProvider :
    BaseShareMessageProvider<ShareRequirementMessage>(R.layout.message_share_requirement_message) {

    override fun getSummarySpannable(context: Context?, data: ShareRequirementMessage?): Spannable {
        val spannableString = "[诉求分享]"
        return SpannableString(spannableString)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is ShareRequirementMessage

    override fun bindData(
        viewHolder: ViewHolder,
        data: ShareRequirementMessage,
        uiMessage: UiMessage?
    ) {
        val binding = MessageShareRequirementMessageBinding.bind(viewHolder.itemView)
        binding.tvTitle.text = data.shareInfoTypeDesc
        binding.tvContent.text = "诉求: " + data.shareInfoTitle
        // The price is joined as text between the label and a fixed unit suffix. For example, a
        // shareInfoBudgetaryPrice of 200 shows as the reward label, then 200, then the suffix.
        binding.tvReward.text = "奖励: " + data.shareInfoBudgetaryPrice + "元"
        binding.tvDate.text = "截止日期: " + data.shareInfoDeadline
        binding.tvStatus.text = data.shareInfoStatusDesc
    }

    override fun onItemClicked(
        viewHolder: ViewHolder,
        data: ShareRequirementMessage,
        uiMessage: UiMessage?
    ): Boolean {
        // The id goes to the router unchecked, and the method returns true whatever the router
        // does.
        RouterHelper.toShareA(data.shareInfoId)
        return true
    }
}

/*
 * Renders a shared project as a card showing title, target, reward rule, deadline and status, and
 * routes to the share page on tap. The layout id goes to BaseShareMessageProvider. This class
 * supplies the summary, the type check, the field binding and the click handling.
 */
package io.rong.imkit.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareProjectMessageBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.ShareProjectMessage

import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareProjectMessageProvider :
    BaseShareMessageProvider<ShareProjectMessage>(R.layout.message_share_project_message) {

    override fun getSummarySpannable(context: Context?, data: ShareProjectMessage?): Spannable {
        val spannableString = "[项目分享]"
        return SpannableString(spannableString)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is ShareProjectMessage

    override fun bindData(
        viewHolder: ViewHolder,
        data: ShareProjectMessage,
        uiMessage: UiMessage?
    ) {
        // bind looks up views inside the given item view, so that view must come from the
        // message_share_project_message layout passed to the superclass. A different layout would
        // make bind fail. The holder and data are non-null here, so no checks are needed.
        val binding = MessageShareProjectMessageBinding.bind(viewHolder.itemView)
        binding.tvTitle.text = "项目: " + data.title
        binding.tvTarget.text = "目标: " + data.needCoins + "柴门币"
        binding.tvRule.text = "奖励规则: " + data.rewardRule
        binding.tvDate.text = "截止日期: " + data.deadline
        binding.tvStatus.text = data.statusDesc
    }

    override fun onItemClicked(
        viewHolder: ViewHolder,
        data: ShareProjectMessage,
        uiMessage: UiMessage?
    ): Boolean {
        RouterHelper.toShareB(data.shareId)
        return true
    }
}

/*
 * Renders a ShareTogetherMessage as a card of title, location, start date, payment mode and member
 * count. Tapping it opens the detail page only when the post id parses as an integer.
 */
package io.rong.imkit.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import com.aldafen.ssm.base.ktx.toHtml
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareTogetherMessageBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.ShareTogetherMessage

import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareTogetherMessageProvider :
    BaseShareMessageProvider<ShareTogetherMessage>(R.layout.message_share_together_message) {

    override fun getSummarySpannable(context: Context?, data: ShareTogetherMessage?): Spannable {
        val spannableString = "[聚一聚分享]"
        return SpannableString(spannableString)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is ShareTogetherMessage

    override fun bindData(
        viewHolder: ViewHolder,
        data: ShareTogetherMessage,
        uiMessage: UiMessage?
    ) {
        val binding = MessageShareTogetherMessageBinding.bind(viewHolder.itemView)
        binding.tvTitle.text = (data.title)
        // City and point are joined with a full-width bar. For example, city A and point B give
        // "A｜B".
        binding.tvLocation.text = data.city + "｜" + data.point
        binding.tvDate.text = data.beginDate
        binding.tvPay.text = data.payMode
        // The markup is built first and then passed through toHtml. For example, 3 joined out of
        // 10 gives "3<font color='#B09F8E'>/10</font>", with the slash and the total inside the
        // font tag.
        binding.tvUserCount.text =
            "${data.joinedMembers}<font color='#B09F8E'>/${data.members}</font>".toHtml()
    }

    override fun onItemClicked(
        viewHolder: ViewHolder,
        data: ShareTogetherMessage,
        uiMessage: UiMessage?
    ): Boolean {
        // postId is a string. A null or non-numeric value skips navigation, but the method still
        // returns true.
        data.postId?.toIntOrNull()?.let {
            RouterHelper.toTogetherDetail(it)
        }

        return true
    }
}

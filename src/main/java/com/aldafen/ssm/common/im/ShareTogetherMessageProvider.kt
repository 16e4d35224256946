/*
 * Handles ShareTogetherMessage rows with the together layout id passed to
 * BaseShareMessageProvider. It gives a fixed summary label and binds title, location, start date,
 * pay mode and a joined-versus-total count built as HTML-style markup. A tap opens the together
 * detail screen only when postId parses as an integer.
 */
package com.aldafen.ssm.common.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.toHtml
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareTogetherMessageBinding

import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareTogetherMessageProvider :
    BaseShareMessageProvider<ShareTogetherMessage>(R.layout.message_share_together_message) {
    override fun getSummarySpannable(
        context: Context?,
        content: ShareTogetherMessage?
    ): Spannable {
        return SpannableString("[聚一聚分享]")
    }

    override fun isMessageViewType(messageContent: MessageContent?) =
        messageContent is ShareTogetherMessage

    override fun bindData(holder: ViewHolder, data: ShareTogetherMessage, uiMessage: UiMessage?) {
        val bind = MessageShareTogetherMessageBinding.bind(holder.itemView)
        bind.tvTitle.text = data.title
        // City and point are joined by a full-width vertical bar, so values "A" and "B" show as
        // "A｜B".
        bind.tvLocation.text = "${data.city}｜${data.point}"
        bind.tvDate.text = data.beginDate
        bind.tvPay.text = data.payMode
        // joinedMembers 3 and members 10 give "3<font color='#B09F8E'>/10</font>", which then goes
        // to toHtml, so only the slash and total carry the colour tag.
        bind.tvUserCount.text =
            "${data.joinedMembers}<font color='#B09F8E'>/${data.members}</font>".toHtml()
    }

    override fun onItemClicked(
        holder: ViewHolder,
        data: ShareTogetherMessage,
        uiMessage: UiMessage?
    ): Boolean {
        // A null or non-numeric postId skips navigation entirely; "12" opens post 12.
        data.postId?.toIntOrNull()?.let {
            ARouter.getInstance()
                .build("/module_together/DetailActivity")
                .withInt("post_id", it)
                .withInt("together_data_position", -1)
                .navigation()
        }
        // True is returned even when navigation was skipped, so the tap is still treated as
        // handled.
        return true
    }

}

package io.rong.imkit.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareCreativeMessageBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.ShareCreativeMessage
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * Shows ShareCreativeMessage as a share card through BaseShareMessageProvider, which inflates
 * message_share_creative_message. bindData fills the content, the likes and a center-cropped image
 * from the message fields. A tap opens a route with shareInfoId and is consumed.
 */
class ShareCreativeMessageProvider : BaseShareMessageProvider<ShareCreativeMessage>(R.layout.message_share_creative_message) {
    override fun getSummarySpannable(
        context: Context?,
        t: ShareCreativeMessage?,
    ): Spannable {
        // The summary is fixed text, whatever the message holds.
        return SpannableString("[创意分享]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ShareCreativeMessage
    }

    override fun bindData(
        holder: ViewHolder,
        t: ShareCreativeMessage,
        uiMessage: UiMessage?
    ) {
        // A new binding is made from the holder's item view on each bind rather than cached, so
        // its view lookups repeat for every row.
        val miniProgramShareMessageBinding = MessageShareCreativeMessageBinding.bind(holder.itemView)
        miniProgramShareMessageBinding.tvContent.text = t.shareInfoWorkContent
        // likes is assigned to the text view as it is.
        miniProgramShareMessageBinding.tvLikes.text = t.likes
        miniProgramShareMessageBinding.ivImage.loadImgByCenterCrop(t.url)
    }

    override fun onItemClicked(holder: ViewHolder, t: ShareCreativeMessage, uiMessage: UiMessage?): Boolean {
        RouterHelper.toShareA(t.shareInfoId)
        // Returning true marks the click as consumed after routing.
        return true
    }
}

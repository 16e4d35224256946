/*
 * Shows a shared creative item inside a conversation, using the layout given to
 * BaseShareMessageProvider. bindData fills text, likes and a center-cropped image from the
 * ShareCreativeMessage, and onItemClicked opens the detail route keyed by shareInfoId. The summary
 * is a fixed label.
 */
package com.aldafen.ssm.common.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareCreativeMessageBinding

import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareCreativeMessageProvider :
    BaseShareMessageProvider<ShareCreativeMessage>(R.layout.message_share_creative_message) {
    override fun getSummarySpannable(
        context: Context?,
        message: ShareCreativeMessage?
    ): Spannable? {
        // The summary is the same label for every creative share, whatever its content.
        return SpannableString("[创意分享]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ShareCreativeMessage
    }

    override fun bindData(
        holder: ViewHolder,
        messageContent: ShareCreativeMessage,
        uiMessage: UiMessage?
    ) {
        // Binding is created from the holder's itemView on each bind, so the item layout must
        // match MessageShareCreativeMessageBinding.
        val viewBinding = MessageShareCreativeMessageBinding.bind(holder.itemView)
        viewBinding.tvContent.text = messageContent.shareInfoWorkContent
        viewBinding.tvLikes.text = messageContent.likes
        val ivImage = viewBinding.ivImage
        ivImage.loadImgByCenterCrop(messageContent.url)
    }

    override fun onItemClicked(
        holder: ViewHolder,
        messageContent: ShareCreativeMessage,
        uiMessage: UiMessage?
    ): Boolean {
        // The router receives shareInfoId under the "key" extra for the demand detail screen.
        ARouter.getInstance().build("/module_share/MyDemandDetailActivity")
            .withString("key", messageContent.shareInfoId).navigation()
        // Returning true marks the tap as handled after navigation is started.
        return true
    }
}

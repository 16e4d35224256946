/*
 * Shows a shared image-and-text message in a RongIM conversation list. The init block sets display
 * flags on the inherited config, and isMessageViewType claims only ShareImageTextMessage content.
 * Binding fills the nickname, cover and avatar, a click opens the post detail screen, and the
 * summary gives the conversation-list preview.
 */
package com.aldafen.ssm.common.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager

import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.tools.ScreenUtils
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 图文消息提供者
 */
class ShareImageTextMessageProvider : BaseMessageItemProvider<ShareImageTextMessage>() {

    /**
     * These flags go on the inherited mConfig once per provider, so every message it renders
     * shares them.
     */
    init {
        mConfig.showReadState = true
        mConfig.showPortrait = true
        mConfig.showSummaryWithName = false
    }

    override fun getSummarySpannable(context: Context?, data: ShareImageTextMessage?): Spannable {
        // An empty or null title falls back to content, then to "". For example, title "" and
        // content "Hi" give "[图文分享]Hi".
        val title = data?.title?.takeIf { it.isNotEmpty() } ?: data?.content ?: ""
        return SpannableString("[图文分享]$title")
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // parent is force-unwrapped, so a null parent throws here.
        val view =
            LayoutInflater.from(parent!!.context).inflate(R.layout.message_share_image_text_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ShareImageTextMessage
    }

    override fun onItemClick(
        holder: ViewHolder?,
        data: ShareImageTextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        data?.let {
            // A null postId becomes 0. The current user id comes from SpManager.
            RouterHelper.toVideoStylePostDetailByCommon(
                it.postId?.toInt() ?: 0,
                SpManager.userId(),
                "图"
            )
        }
        // Returns true even when data is null, so the click always counts as handled.
        return true
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        data: ShareImageTextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null) return
        holder.setText(R.id.message_share_name, data?.nickName)
        val context = holder.context
        context?.let {
            // The 9dp radius is converted with IMCenter's context, not the holder's context.
            val requestOptions = RequestOptions.bitmapTransform(
                RoundedCorners(
                    ScreenUtils.dip2px(
                        IMCenter.getInstance().context, 9f
                    )
                )
            )
            // When data is null, Glide gets a null URL for both the cover and the avatar.
            Glide.with(it).load(data?.coverImgUrl).apply(requestOptions)
                .into(holder.getView<ImageView>(R.id.message_share_img))
            Glide.with(it).load(data?.avar).into(holder.getView<ImageView>(R.id.message_share_avatar))
        }
    }
}

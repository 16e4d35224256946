package com.aldafen.ssm.common.helper

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.aldafen.ssm.common.im.CheckInMessageProvider
import com.aldafen.ssm.common.im.CustomTextMessageProvider
import com.aldafen.ssm.common.im.FollowNoticeMessage
import com.aldafen.ssm.common.im.FollowNoticeMessageProvider
import com.aldafen.ssm.common.im.ForbidSpeakNoticeMessage
import com.aldafen.ssm.common.im.MyCheckInMessage
import com.aldafen.ssm.common.im.MyLocationMessageProvider
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.im.ShareCreativeMessage
import com.aldafen.ssm.common.im.ShareCreativeMessageProvider
import com.aldafen.ssm.common.im.ShareImageTextMessage
import com.aldafen.ssm.common.im.ShareImageTextMessageProvider
import com.aldafen.ssm.common.im.ShareMessageProvider
import com.aldafen.ssm.common.im.ShareProjectMessage
import com.aldafen.ssm.common.im.ShareProjectMessageProvider
import com.aldafen.ssm.common.im.ShareRequirementMessage
import com.aldafen.ssm.common.im.ShareRequirementMessageProvider
import com.aldafen.ssm.common.im.ShareTogetherMessage
import com.aldafen.ssm.common.im.ShareTogetherMessageProvider
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.config.RongConfigCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.location.provider.LocationMessageItemProvider
import io.rong.message.SightMessage

class MessageShareInitHelper {
    /**
     * Registers the custom content types and their row providers with the global Rong config.
     * Types must be registered before messages of those types can be received as them.
     */
    fun initMessage() {
        //注册自定义消息
        RongIMClient.registerMessageType(listOf(
            MyCheckInMessage::class.java,
            MySharePostMessage::class.java,
            ForbidSpeakNoticeMessage::class.java,
            SightMessage::class.java,
            FollowNoticeMessage::class.java,
            ShareImageTextMessage::class.java,
            ShareCreativeMessage::class.java,
            ShareRequirementMessage::class.java,
            ShareTogetherMessage::class.java,
            ShareProjectMessage::class.java,
        ))

        //自定义消息UI
        RongConfigCenter.conversationConfig().addMessageProvider(ShareMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(CheckInMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(CustomTextMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(FollowNoticeMessageProvider())

        // Replaces the built-in location row instead of adding one, so location messages render
        // only through MyLocationMessageProvider.
        RongConfigCenter.conversationConfig().replaceMessageProvider(LocationMessageItemProvider::class.java,MyLocationMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareImageTextMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareTogetherMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareRequirementMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareCreativeMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareProjectMessageProvider())

        //功能设置
        RongConfigCenter.featureConfig().setHideEmojiButton(false)

        // 设置 GlideKitImageEngine 实现类
        RongConfigCenter.featureConfig().kitImageEngine = object : GlideKitImageEngine() {
            // super runs first, then the same URL is loaded again into the same ImageView with a
            // circular crop.
            override fun loadConversationPortrait(context: Context, url: String, imageView: ImageView, message: Message?) {
                super.loadConversationPortrait(context, url, imageView, message)

                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(imageView)
            }

            // Same as the chat portrait: the conversation list avatar is loaded once more with a
            // circular crop after super.
            override fun loadConversationListPortrait(context: Context, url: String, imageView: ImageView, conversation: Conversation?) {
                super.loadConversationListPortrait(context, url, imageView, conversation)
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(imageView)
            }
        }
    }
}

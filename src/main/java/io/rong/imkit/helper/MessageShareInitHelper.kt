/*
 * Configures the Rong IM kit for the app's custom messages in a single call to initMessage. It
 * registers eleven content classes with the client and adds ten message view providers. It
 * replaces the kit's stock location provider with the app's own and keeps the emoji button
 * visible. It also installs a Glide-based image engine that shows conversation and
 * conversation-list portraits circle-cropped. All effects land in global Rong client and config
 * state rather than in this object.
 */
package io.rong.imkit.helper

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.aldafen.ssm.common.im.FollowNoticeMessage
import com.aldafen.ssm.common.im.ForbidSpeakNoticeMessage
import com.aldafen.ssm.common.im.MyCheckInMessage
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.im.ShareCreativeMessage
import com.aldafen.ssm.common.im.ShareImageTextMessage
import com.aldafen.ssm.common.im.ShareProjectMessage
import com.aldafen.ssm.common.im.ShareRequirementMessage
import com.aldafen.ssm.common.im.ShareTogetherCircleMessage
import com.aldafen.ssm.common.im.ShareTogetherMessage
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider
import io.rong.imkit.provider.CheckInMessageProvider
import io.rong.imkit.provider.CustomTextMessageProvider
import io.rong.imkit.provider.FollowNoticeMessageProvider
import com.aldafen.ssm.common.im.MyLocationMessageProvider
import io.rong.imkit.provider.ShareCreativeMessageProvider
import io.rong.imkit.provider.ShareImageTextMessageProvider
import io.rong.imkit.provider.ShareMessageProvider
import io.rong.imkit.provider.ShareProjectMessageProvider
import io.rong.imkit.provider.ShareRequirementMessageProvider
import io.rong.imkit.provider.ShareTogetherCircleMessageProvider
import io.rong.imkit.provider.ShareTogetherMessageProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.location.provider.LocationMessageItemProvider
import io.rong.message.SightMessage

/**
 * Has no fields; each call to initMessage repeats the registrations against the same global
 * configuration.
 */
class MessageShareInitHelper {
    fun initMessage() {
        // Every entry must be a MessageContent subclass. The whole list is cast to that element
        // type at registration, and the cast does not check each entry.
        val list: MutableList<Class<*>> = ArrayList(2)
        list.add(MyCheckInMessage::class.java)
        list.add(MySharePostMessage::class.java)
        list.add(ForbidSpeakNoticeMessage::class.java)
        list.add(SightMessage::class.java)
        list.add(FollowNoticeMessage::class.java)
        list.add(ShareImageTextMessage::class.java)
        list.add(ShareCreativeMessage::class.java)
        list.add(ShareRequirementMessage::class.java)
        list.add(ShareTogetherMessage::class.java)
        list.add(ShareProjectMessage::class.java)
        list.add(ShareTogetherCircleMessage::class.java)
        // Lets the client recognize these content classes, including Rong's own SightMessage, when
        // messages arrive.
        RongIMClient.registerMessageType(list as List<Class<out MessageContent>>)
        // 注册消息模板
        RongConfigCenter.conversationConfig().addMessageProvider(ShareMessageProvider() as IMessageProvider)
        // Providers are added one by one to the conversation config. Their order here is the order
        // in which they are appended.
        RongConfigCenter.conversationConfig().addMessageProvider(CheckInMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig().addMessageProvider(CustomTextMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig().addMessageProvider(FollowNoticeMessageProvider() as IMessageProvider)
        // 定制开发位置消息
        RongConfigCenter.conversationConfig()
            .replaceMessageProvider(LocationMessageItemProvider::class.java, MyLocationMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig().addMessageProvider(ShareImageTextMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig().addMessageProvider(ShareTogetherMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig()
            .addMessageProvider(ShareRequirementMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig().addMessageProvider(ShareCreativeMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig().addMessageProvider(ShareProjectMessageProvider() as IMessageProvider)
        RongConfigCenter.conversationConfig()
            .addMessageProvider(ShareTogetherCircleMessageProvider() as IMessageProvider)
        //显示切换表情按钮
        RongConfigCenter.featureConfig().setHideEmojiButton(false)

        // 设置图像加载引擎
        RongConfigCenter.featureConfig().kitImageEngine = object : GlideKitImageEngine() {
            override fun loadConversationPortrait(
                context: Context,
                url: String,
                imageView: ImageView,
                message: Message?
            ) {
                // The parent load runs first. The Glide request that follows targets the same
                // ImageView, and Glide clears a view's earlier request when a new one is set on
                // it, so the circle-cropped image is the one that stays.
                super.loadConversationPortrait(context, url, imageView, message)
                Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop() as Transformation<Bitmap>) as BaseRequestOptions<*>)
                    .into(imageView)
            }

            override fun loadConversationListPortrait(
                context: Context,
                url: String,
                imageView: ImageView,
                conversation: Conversation?
            ) {
                // Same two-step pattern for the conversation list: the parent load, then a
                // circle-cropped Glide load into the same view replaces it.
                super.loadConversationListPortrait(context, url, imageView, conversation)
                Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop() as Transformation<Bitmap>) as BaseRequestOptions<*>)
                    .into(imageView)
            }
        }
    }
}

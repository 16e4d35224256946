/*
 * Renders the custom MySharePostMessage inside the chat list. It shows one fixed summary label in
 * the conversation list and inflates the share layout for each message. The holder is bound with
 * the sender nickname, a cover image with rounded corners and an avatar, each loaded through
 * Glide. Tapping a message opens the video-style post detail only when the share is a video.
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

class ShareMessageProvider : BaseMessageItemProvider<MySharePostMessage>() {

    /**
     * Runs once for each provider instance, so every row this provider draws uses these inherited
     * mConfig flags.
     */
    init {
        mConfig.showReadState = true
        mConfig.showPortrait = true
        mConfig.showSummaryWithName = false
    }

    /**
     * The content is ignored, so video and non-video shares get the same label in the conversation
     * list.
     */
    override fun getSummarySpannable(
        context: Context?,
        content: MySharePostMessage?
    ): Spannable {
        // 在会话列表中显示的文本
        return SpannableString("[视频分享]")
    }
    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        // 加载在会话Activity中显示的布局
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.message_share_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    /**
     * 判断是否是本Provider处理的消息
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is MySharePostMessage
    }

    override fun onItemClick(
        holder: ViewHolder?,
        data: MySharePostMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        if (data?.isVideo() == true){
            // toInt throws if postId is not a whole number that fits in Int, such as "12a".
            val postId = data.postId.toInt()
            RouterHelper.toVideoStylePostDetailByCommon(postId, SpManager.userId())
        }
        // Returns true even for non-video shares, so the tap counts as handled although nothing is
        // opened.
        return true
    }

    /**
     * 填充数据,将自定义消息的数据绑定到视图上
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        data: MySharePostMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null) return
        holder.setText(R.id.message_share_name, data?.nickName)
        holder.context?.let {
            // Corner radius is 9dp converted with the IM context rather than the holder's, so at
            // density 2.0 it becomes 18px.
            val cornerTransform =
                RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().context, 9f))
            val myOptions = RequestOptions.bitmapTransform(cornerTransform)
            Glide.with(it)
                .load(data?.coverImgUrl)
                .apply(myOptions)
                .into(holder.getView<ImageView>(R.id.message_share_img))
        }
        // Avatar is loaded as-is, with no rounding transform, unlike the cover above.
        holder.context?.let {
            Glide.with(it)
                .load(data?.avar)
                .into(holder.getView<ImageView>(R.id.message_share_avatar))
        }

    }
}

/*
 * Shows a shared post as a chat bubble with the sender's nickname, a rounded cover and an avatar.
 * It opens a video-style post page only when a video share is tapped. isMessageViewType routes
 * MySharePostMessage content here, onCreateMessageContentViewHolder inflates the layout, and
 * bindMessageContentViewHolder fills it each time a row is bound. The summary text is fixed.
 */
package io.rong.imkit.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.manage.SpManager

import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.tools.ScreenUtils
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareMessageProvider : BaseMessageItemProvider<MySharePostMessage>() {
    init {
        // These flags are applied once in the constructor, so every item rendered here shows read
        // state and portrait, with summary-with-name off.
        mConfig.showReadState = true
        mConfig.showPortrait = true
        mConfig.showSummaryWithName = false
    }

    override fun getSummarySpannable(context: Context?, data: MySharePostMessage?): Spannable {
        // The data parameter is unused, so every message of this type gets the same summary
        // whatever it contains.
        val spannableString = "[视频分享]"
        return SpannableString(spannableString)
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = R.layout.message_share_message
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is MySharePostMessage

    override fun onItemClick(
        viewHolder: ViewHolder?,
        data: MySharePostMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messageList: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Shadowing data with a non-null value lets the code below read fields directly. A null
        // message leaves early but still returns true.
        val data = data ?: return true
        // Only video shares navigate. Tapping a non-video share does nothing beyond returning
        // true. The post id is passed together with the current user id from SpManager.
        if (data.isVideo) {
            RouterHelper.toVideoStylePostDetailByCommon(
                data.getPostId().toInt(),
                SpManager.userId(),
            )
        }
        return true
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder?,
        parentViewHolder: ViewHolder?,
        data: MySharePostMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messageList: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Nothing is drawn without a holder. A null data is not checked, so its fields reach
        // setText and Glide as nulls.
        if (viewHolder == null) return

        /** 设置内容 */
        viewHolder.setText(R.id.message_share_name, data?.nickName)

        viewHolder.context?.let {
            // The cover's corners are 9 dp turned into pixels for the device density, so the
            // rounding keeps the same physical size on any screen.
            Glide.with(it)
                .load(data?.coverImgUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            ScreenUtils.dip2px(
                                IMCenter.getInstance().context,
                                9F
                            )
                        )
                    )
                )
                .into(viewHolder.getView<ImageView>(R.id.message_share_img))

            Glide.with(it)
                .load(data?.avar)
                .into(viewHolder.getView<ImageView>(R.id.message_share_avatar))
        }
    }
}

/*
 * Renders shared image-and-text messages in the chat list: a text summary, a row with nickname,
 * rounded cover and avatar, and a tap that opens a post. The framework uses isMessageViewType to
 * pick this provider, onCreateMessageContentViewHolder to inflate the layout,
 * bindMessageContentViewHolder to fill it, and onItemClick when a tap arrives.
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
import com.aldafen.ssm.common.im.ShareImageTextMessage

import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.tools.ScreenUtils
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareImageTextMessageProvider : BaseMessageItemProvider<ShareImageTextMessage>() {
    init {
        // Shows read state and the sender portrait for these messages, and leaves the summary
        // without the sender name in front.
        mConfig.showReadState = true
        mConfig.showPortrait = true
        mConfig.showSummaryWithName = false
    }

    override fun getSummarySpannable(context: Context?, data: ShareImageTextMessage?): Spannable {
        // A null or empty title falls back to content. If both are null the summary is just the
        // tag with no "null" text.
        val title = data?.title?.takeIf { it.isNotEmpty() } ?: data?.content ?: ""
        // The summary is the fixed bracketed tag followed directly by the chosen text, with no
        // separator.
        val spannableString = "[图文分享]" + title
        return SpannableString(spannableString)
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = R.layout.message_share_image_text_message
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(parent.context, view)
    }

    /**
     * A null content is not an instance, so it yields false.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is ShareImageTextMessage

    override fun onItemClick(
        viewHolder: ViewHolder?,
        data: ShareImageTextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messageList: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        data?.let {
            // A missing postId is sent to the router as 0 rather than skipping navigation.
            RouterHelper.toPostDetail(it.postId ?: 0)
        }
        // Reports the click as handled even when data is null and nothing was opened.
        return true
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder?,
        parentViewHolder: ViewHolder?,
        data: ShareImageTextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messageList: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Null data does not stop binding; the nickname is then set to null and both image loads
        // get a null source.
        if (viewHolder == null) return

        /** 设置内容 */
        viewHolder.setText(R.id.message_share_name, data?.nickName)

        viewHolder.context?.let {
            // The corner radius is 9 dp converted to pixels through the IMCenter context, not the
            // holder's context.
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

            // The avatar loads without any transform; if the holder has no context, neither image
            // loads but the nickname is still set.
            Glide.with(it)
                .load(data?.avar)
                .into(viewHolder.getView<ImageView>(R.id.message_share_avatar))
        }
    }
}

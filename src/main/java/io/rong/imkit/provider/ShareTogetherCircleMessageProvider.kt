/*
 * Draws a shared circle post with the nickname, a rounded cover, an avatar and a video tag, and
 * opens the post detail on tap. It reuses the message_share_message layout through
 * MessageShareMessageBinding. The binding class and the layout id given to
 * BaseShareMessageProvider must therefore stay in step. bindData receives a non-null holder and
 * data, unlike ShareMessageProvider, which checks for null itself.
 */
package io.rong.imkit.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.MessageShareMessageBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.ShareTogetherCircleMessage

import io.rong.imkit.IMCenter
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.tools.ScreenUtils
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareTogetherCircleMessageProvider :
    BaseShareMessageProvider<ShareTogetherCircleMessage>(R.layout.message_share_message) {

    override fun getSummarySpannable(context: Context?, data: ShareTogetherCircleMessage?): Spannable {
        val spannableString = "[柴门口分享]"
        return SpannableString(spannableString)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is ShareTogetherCircleMessage

    override fun bindData(
        viewHolder: ViewHolder,
        data: ShareTogetherCircleMessage,
        uiMessage: UiMessage?
    ) {
        val binding = MessageShareMessageBinding.bind(viewHolder.itemView)

        /** 设置内容 */
        binding.messageShareName.text = data.nickName

        // Glide is bound to the avatar view's context. The corner radius is 9 dp converted to
        // pixels with the IM kit's context.
        binding.messageShareAvatar.context?.let {
            Glide.with(it)
                .load(data.coverImgUrl)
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
                .into(binding.messageShareImg)

            // isVideo is nullable, so null counts as not a video. Setting both branches means a
            // reused item view never keeps the tag from an earlier message.
            binding.rcSightTag.visibility = if (data.isVideo == true) View.VISIBLE else View.GONE

            Glide.with(it)
                .load(data.avar)
                .into(binding.messageShareAvatar)
        }
    }

    override fun onItemClicked(
        viewHolder: ViewHolder,
        data: ShareTogetherCircleMessage,
        uiMessage: UiMessage?
    ): Boolean {
        // A null postId is sent as 0 rather than skipping navigation.
        RouterHelper.toPostDetail(data.postId ?: 0)
        return true
    }
}

/*
 * Binds conversation search results to list rows, each showing an avatar, a name, the matched
 * message text and a date. Each row is filled in one pass: it picks user or group details from the
 * conversation type, loads the portrait with Glide, highlights the search term in the text and
 * formats the message time. Missing user or group info is looked up from RongUserInfoManager and
 * stored back on the item, so later binds of the same item reuse it.
 */
package com.aldafen.ssm.module.home.adapter

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import cn.hutool.core.date.DateTime

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.text.SpannableString
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.MessageSearchConversation

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * searchText is read on every bind, so a new value takes effect for rows bound after it is set.
 */
class MessageSearchConversationAdapter(
    var searchText:String
) : BaseQuickAdapter<MessageSearchConversation, BaseViewHolder>(R.layout.home_message_search_conversation_item) {

    override fun convert(holder: BaseViewHolder, item: MessageSearchConversation) {
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        val name = holder.getView<TextView>(R.id.tv_name)
        val comment = holder.getView<TextView>(R.id.tv_comment)
        val time = holder.getView<TextView>(R.id.tv_time)

        // Only PRIVATE conversations use user info; any other type, and a null conversation, take
        // the group branch below.
        if (item.conversation?.conversationType==Conversation.ConversationType.PRIVATE){
            // The result is cached on the item, but if the lookup returns null it is repeated on
            // the next bind.
            if (item.userInfo==null) item.userInfo = RongUserInfoManager.getInstance().getUserInfo(item.conversation.targetId)
            // The center crop is applied before the corner rounding, so the rounded radius of
            // dp_24 is applied to the cropped square.
            Glide.with(context).load(item.userInfo?.portraitUri)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(R.dimen.dp_24).toInt())))
                .into(avatar)

            name.text = item.userInfo?.name
            // Non-text message content shows as an empty comment.
            val textContent = (item.message?.content as? TextMessage)?.content ?: ""
            // Apply search highlighting if search text exists, otherwise show plain text
            if (searchText.isNotEmpty() && textContent.isNotEmpty() && textContent.contains(searchText)) {
                val spannableText = SpannableString(textContent)
                // The match is case-sensitive and only the first occurrence is highlighted, e.g.
                // "hello world" with "wor" gives startIndex 6 and endIndex 9.
                val startIndex = textContent.indexOf(searchText)
                val endIndex = startIndex + searchText.length
                // Set text color to skin color (different color)
                spannableText.setSpan(
                    ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_color_highlight)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Set text size to 12dp
                val textSize = (context.resources.displayMetrics.density * 12).toInt()
                // AbsoluteSizeSpan takes pixels here, so 12 is scaled by density and truncated,
                // e.g. density 2.75 gives 33 px.
                spannableText.setSpan(
                    AbsoluteSizeSpan(textSize),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                comment.text = spannableText
            } else {
                comment.text = (item.message?.content as? TextMessage)?.content ?: ""
            }
        }else{
            // This mirrors the private branch but uses group info, looked up by the conversation's
            // targetId.
            if (item.groupInfo==null) item.groupInfo = RongUserInfoManager.getInstance().getGroupInfo(item.conversation?.targetId)
            Glide.with(context).load(item.groupInfo?.portraitUri)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(R.dimen.dp_24).toInt())))
                .into(avatar)

            name.text = item.groupInfo?.name
            val textContent = (item.message?.content as? TextMessage)?.content ?: ""
            // Apply search highlighting if search text exists, otherwise show plain text
            if (searchText.isNotEmpty() && textContent.isNotEmpty() && textContent.contains(searchText)) {
                val spannableText = SpannableString(textContent)
                val startIndex = textContent.indexOf(searchText)
                val endIndex = startIndex + searchText.length
                // Set text color to skin color (different color)
                spannableText.setSpan(
                    ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_color_highlight)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Set text size to 12dp
                val textSize = (context.resources.displayMetrics.density * 12).toInt()
                spannableText.setSpan(
                    AbsoluteSizeSpan(textSize),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                comment.text = spannableText
            } else {
                comment.text = (item.message?.content as? TextMessage)?.content ?: ""
            }
        }

        // Sent time for own messages, received time otherwise
        val sentTime = if (SpManager.userId().toString() == item.message?.senderUserId) {
            // A missing message or timestamp falls back to 0L, which formats as the epoch date.
            item.message?.sentTime ?: 0L
        } else {
            item.message?.receivedTime ?: 0L
        }
        // The formatter uses the default locale and time zone, so the shown day depends on the
        // device settings.
        val timeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(DateTime(sentTime))
        
        // Turn yyyy-MM-dd into yyyy.MM.dd
        val formattedTime = timeStr.replace("-", ".")
        // For example, "2024-03-05" is shown as "2024.03.05".
        time.text = formattedTime
    }
}

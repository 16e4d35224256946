/*
 * Renders a fixed notice row in the conversation list for ForbidSpeakNoticeMessage, the message
 * type that isMessageViewType claims. The list inflates the row's own layout in
 * onCreateMessageContentViewHolder, and bindMessageContentViewHolder then adjusts the surrounding
 * parentHolder and fills the text. The outer content area is stretched to full width, and the
 * time, avatar, title, status and edit views of the row frame are passed to gone(). The row shows
 * without a bubble and reports clicks as not handled.
 */
package com.aldafen.ssm.common.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.common.R

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class CustomTextMessageProvider : BaseMessageItemProvider<ForbidSpeakNoticeMessage>() {

    init {
        // Set once per provider instance, so every row this provider binds is drawn without the
        // standard content bubble background.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(context: Context?, t: ForbidSpeakNoticeMessage?): Spannable? {
        // The conversation summary is built from the message's content field, while the row itself
        // shows fixed text.
        return SpannableString(t?.content)
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder? {
        // parent must be non-null here, because the !! throws otherwise; the inflated view is not
        // attached, and the returned holder owns it.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.common_forbid_speak_notice_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // A null or foreign message type gives false, so the list picks another provider for it.
        return messageContent is ForbidSpeakNoticeMessage
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: ForbidSpeakNoticeMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // 把外层内容区的宽度设为 MATCH_PARENT。
        val contentView = parentHolder?.getView<View>(R.id.rc_content)
        // The safe cast yields null when rc_content's layout params are not LinearLayout ones, and
        // the width change is then skipped.
        val params = contentView?.layoutParams as? LinearLayout.LayoutParams
        params?.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The same params object is assigned back so the view requests a new layout with the new
        // width.
        contentView?.layoutParams = params

        // rc_time is included here, so unlike the follow notice this row shows no timestamp; each
        // getView result is null-checked.
        parentHolder?.getView<View>(R.id.rc_time)?.gone()
        parentHolder?.getView<View>(R.id.rc_selected)?.gone()
        parentHolder?.getView<View>(R.id.rc_left_portrait)?.gone()
        parentHolder?.getView<View>(R.id.rc_right_portrait)?.gone()
        parentHolder?.getView<View>(R.id.rc_title)?.gone()
        parentHolder?.getView<View>(R.id.rc_progress)?.gone()
        parentHolder?.getView<View>(R.id.rc_warning)?.gone()
        parentHolder?.getView<View>(R.id.rc_read_receipt)?.gone()
        parentHolder?.getView<View>(R.id.rc_read_receipt_request)?.gone()
        parentHolder?.getView<View>(R.id.rc_read_receipt_status)?.gone()
        parentHolder?.getView<View>(R.id.rc_v_edit)?.gone()

        holder?.getView<TextView>(R.id.tv_notice_comment)?.also {
            it.movementMethod = LinkMovementMethod.getInstance()
            // The message text is constant and ignores the message's content; LinkMovementMethod
            // makes any clickable spans in the text respond to taps.
            it.text = "对方关注或回复你之前，最多只能发3条文字消息，\n请耐心等待回复～"
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: ForbidSpeakNoticeMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false leaves the click unconsumed.
        return false
    }

}

/*
 * Renders a follow notice as a full-width, bubble-less row whose text comes from the message's
 * content. isMessageViewType routes FollowNoticeMessage instances here,
 * onCreateMessageContentViewHolder inflates the follow-notice layout, and
 * bindMessageContentViewHolder reshapes the shared row frame before setting the text. The time
 * view is made visible while selection, avatars, title, progress, warning, receipts and edit views
 * get gone(). Clicks are not consumed.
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
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class FollowNoticeMessageProvider : BaseMessageItemProvider<FollowNoticeMessage>() {

    init {
        // Turning off the content bubble applies to every row this provider instance binds.
        mConfig.showContentBubble = false
    }

    override fun getSummarySpannable(context: Context?, t: FollowNoticeMessage?): Spannable? {
        // Builds the conversation list summary from the message content.
        return SpannableString(t?.content)
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder? {
        // Throws if parent is null because of !!; the layout is inflated without attaching it to
        // parent.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.common_follow_notice_message, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Only FollowNoticeMessage instances, never null, are claimed by this provider.
        return messageContent is FollowNoticeMessage
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: FollowNoticeMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        val contentView = parentHolder?.getView<View>(R.id.rc_content)
        // Null when the params are not LinearLayout params, in which case no width is set.
        val params = contentView?.layoutParams as? LinearLayout.LayoutParams
        params?.width = LinearLayout.LayoutParams.MATCH_PARENT
        contentView?.layoutParams = params

        // Unlike the forbid-speak notice, this row keeps its timestamp, so time is shown while the
        // rest of the frame is passed to gone().
        parentHolder?.getView<View>(R.id.rc_time)?.visible()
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

        holder?.getView<TextView>(R.id.tv_follow_comment)?.also {
            it.movementMethod = LinkMovementMethod.getInstance()
            // orEmpty turns a null message or null content into an empty string rather than the
            // text "null".
            it.text = message?.content.orEmpty()
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: FollowNoticeMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // False reports the tap as not handled.
        return false
    }

}

/*
 * Shows ForbidSpeakNoticeMessage as a full-width notice without a bubble. The summary is the
 * message content, but the row always shows fixed text about a three-message limit instead.
 * Binding reaches into the library's outer row through parentHolder to widen the content area and
 * hide the time, portraits, title, progress, warning, receipt and edit views.
 */
package io.rong.imkit.provider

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
import com.aldafen.ssm.common.im.ForbidSpeakNoticeMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class CustomTextMessageProvider : BaseMessageItemProvider<ForbidSpeakNoticeMessage>() {
  init {
    mConfig.showContentBubble = false
  }

  override fun getSummarySpannable(context: Context?, t: ForbidSpeakNoticeMessage?): Spannable {
    // A null message or null content gives an empty summary.
    return SpannableString(t?.content ?: "")
  }

  override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
    // parent is asserted non-null, so a null parent throws NullPointerException here.
    val view = LayoutInflater.from(parent!!.context).inflate(R.layout.common_forbid_speak_notice_message, parent, false)
    return ViewHolder(parent.context, view)
  }

  override fun isMessageViewType(messageContent: MessageContent?): Boolean {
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
    // The cast uses as?, so the width becomes MATCH_PARENT only when rc_content has LinearLayout
    // params.
    val rcContent =  parentHolder?.getView<View>(R.id.rc_content)
    val layoutParams = rcContent?.layoutParams as? LinearLayout.LayoutParams
    (layoutParams)?.width = LinearLayout.LayoutParams.MATCH_PARENT
    rcContent?.setLayoutParams(layoutParams)
    // Each outer view is hidden on every bind, and any view not found is skipped by the null
    // check. Unlike the follow notice, the time view is hidden too.
    parentHolder?.getView<View?>(R.id.rc_time)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_selected)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_left_portrait)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_right_portrait)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_title)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_progress)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_warning)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_read_receipt)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_read_receipt_request)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_read_receipt_status)?.let {
      it.gone()
    }
    parentHolder?.getView<View?>(R.id.rc_v_edit)?.let {
      it.gone()
    }
    val tvNoticeComment = holder?.getView<TextView>(R.id.tv_notice_comment)
    // The link movement method lets clickable spans in the text react to taps.
    tvNoticeComment?.movementMethod = LinkMovementMethod.getInstance() // 支持点击
    // The shown text does not come from the message; the limit of 3 is part of this string and is
    // not enforced here.
    tvNoticeComment?.text = "对方关注或回复你之前，最多只能发3条文字消息，\n请耐心等待回复～"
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

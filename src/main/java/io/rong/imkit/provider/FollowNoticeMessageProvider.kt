/*
 * Shows FollowNoticeMessage as a full-width notice without a bubble. The message content is used
 * both as the summary and as the row text. Like the forbid-speak notice, it reaches into the outer
 * row through parentHolder, widens rc_content, and hides the portraits, title, progress, warning,
 * receipt and edit views. It makes the time view visible instead of hiding it. Clicks are not
 * consumed.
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
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.im.FollowNoticeMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class FollowNoticeMessageProvider : BaseMessageItemProvider<FollowNoticeMessage>() {
  init {
    mConfig.showContentBubble = false
  }

  override fun getSummarySpannable(
    context: Context?,
    t: FollowNoticeMessage?
  ): Spannable {
    // A null message or null content gives an empty summary.
    return SpannableString(t?.content ?: "")
  }

  override fun onCreateMessageContentViewHolder(
    parent: ViewGroup?,
    viewType: Int
  ): ViewHolder {
    // parent is asserted non-null, so a null parent throws NullPointerException here.
    val view =
      LayoutInflater.from(parent!!.context).inflate(R.layout.common_follow_notice_message, parent, false)
    return ViewHolder(parent.context, view)
  }

  override fun isMessageViewType(messageContent: MessageContent?): Boolean {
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
    val rcContent =  parentHolder?.getView<View>(R.id.rc_content)
    // The cast uses as?, so the width becomes MATCH_PARENT only when rc_content has LinearLayout
    // params.
    val layoutParams = rcContent?.layoutParams as? LinearLayout.LayoutParams
    (layoutParams)?.width = LinearLayout.LayoutParams.MATCH_PARENT
    rcContent?.setLayoutParams(layoutParams)
    // The time view is made visible on each bind, while the outer views below are hidden.
    parentHolder?.getView<View?>(R.id.rc_time)?.let {
      it.visible()
    }
    // Each lookup is null-checked, so a view missing from the outer layout is skipped.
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
    val tvNoticeComment = holder?.getView<TextView>(R.id.tv_follow_comment)
    // The link movement method lets clickable spans in the content react to taps.
    tvNoticeComment?.movementMethod = LinkMovementMethod.getInstance() // 支持点击
    // A null message or null content shows empty text.
    tvNoticeComment?.text = message?.content ?: ""
  }

  override fun onItemClick(
    holder: ViewHolder?,
    t: FollowNoticeMessage?,
    uiMessage: UiMessage?,
    position: Int,
    list: MutableList<UiMessage>?,
    listener: IViewProviderListener<UiMessage>?
  ): Boolean {
    // Returning false leaves the click unconsumed.
    return false
  }

}

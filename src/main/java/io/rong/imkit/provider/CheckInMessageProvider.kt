/*
 * Renders MyCheckInMessage rows. The summary is fixed text, the row comes from
 * message_check_message, and its icon and text are tinted by message direction. Rows show read
 * state and portrait, and clicks are not consumed.
 */
package io.rong.imkit.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.im.MyCheckInMessage
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class CheckInMessageProvider : BaseMessageItemProvider<MyCheckInMessage>() {
  init {
    mConfig.showReadState = true
    mConfig.showPortrait = true
    mConfig.showSummaryWithName = false
  }

  /**
   * The summary is the same fixed text for every message, and t is ignored, so a null t still
   * yields a summary.
   */
  override fun getSummarySpannable(
    context: Context?,
    t: MyCheckInMessage?
  ): Spannable {
    return SpannableString("[打卡]")
  }

  override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
    // parent is asserted non-null, so a null parent throws NullPointerException here.
    val view = LayoutInflater.from(parent!!.context).inflate(R.layout.message_check_message, parent, false)
    return ViewHolder(parent.context, view)
  }

  /**
   * This type check decides whether this provider handles a given content; null content gives
   * false.
   */
  override fun isMessageViewType(messageContent: MessageContent?): Boolean {
    return messageContent is MyCheckInMessage
  }

  override fun bindMessageContentViewHolder(
    holder: ViewHolder?,
    parentHolder: ViewHolder?,
    t: MyCheckInMessage?,
    uiMessage: UiMessage?,
    position: Int,
    list: MutableList<UiMessage>?,
    listener: IViewProviderListener<UiMessage>?
  ) {
    // A missing UiMessage or message compares as not SEND, so the row takes the received,
    // left-bubble colors.
    val isSend = uiMessage?.message?.messageDirection == Message.MessageDirection.SEND
    val imageView = holder?.getView<AppCompatImageView>(R.id.message_share_img)
    val textView = holder?.getView<AppCompatTextView>(R.id.tv_check_success)
    // Colors are applied only when the image view exists. If it is absent, the text view also
    // keeps its layout color.
    imageView?.let {
      if (isSend) {
        // Sent rows use the right-bubble theme attribute and received rows the left one, for both
        // the icon tint and the text color.
        it.imageTintList = ThemeKtx.getThemeColorStateList(context = it.context, R.attr.skin_text_msg_bubble_right)
        textView?.setTextColor(ThemeKtx.getThemeColor(it.context, R.attr.skin_text_msg_bubble_right))
      } else {
        it.imageTintList = ThemeKtx.getThemeColorStateList(context = it.context, R.attr.skin_text_msg_bubble_left)
        textView?.setTextColor(ThemeKtx.getThemeColor(it.context, R.attr.skin_text_msg_bubble_left))
      }
    }
  }

  override fun onItemClick(
    holder: ViewHolder?,
    t: MyCheckInMessage?,
    uiMessage: UiMessage?,
    position: Int,
    list: MutableList<UiMessage>?,
    listener: IViewProviderListener<UiMessage>?
  ): Boolean {
    // Returning false leaves the click unconsumed.
    return false
  }

}

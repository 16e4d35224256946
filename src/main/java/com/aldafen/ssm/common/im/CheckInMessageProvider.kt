package com.aldafen.ssm.common.im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import com.aldafen.ssm.common.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * Not based on BaseShareMessageProvider, and showContentBubble is left unset here.
 */
class CheckInMessageProvider : BaseMessageItemProvider<MyCheckInMessage>() {
    init {
        mConfig.showReadState = true
        mConfig.showPortrait = true
        mConfig.showSummaryWithName = false
    }

    /**
     * The list summary is always "[打卡]", whatever the content, even when t is null.
     */
    override fun getSummarySpannable(context: Context?, t: MyCheckInMessage?): Spannable {
        return SpannableString("[打卡]")
    }

    // 创建我们自己的 ViewHolder
    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        // parent!! throws if the SDK passes a null parent.
        val view = LayoutInflater.from(parent!!.context).inflate(
            R.layout.message_check_message,
            parent,
            false
        )
        
        return ViewHolder(parent.context, view)
    }

    /**
     * This provider is chosen only for MyCheckInMessage content.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is MyCheckInMessage
    }

    /**
     * Binds nothing, so each row shows the layout exactly as inflated.
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: MyCheckInMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: MyCheckInMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // false leaves the click unhandled by this provider.
        return false
    }
}

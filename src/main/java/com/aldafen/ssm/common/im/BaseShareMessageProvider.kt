package com.aldafen.ssm.common.im

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * Subclasses give a layout and implement bindData and onItemClicked. position, list and listener
 * are not passed on to them.
 */
abstract class BaseShareMessageProvider<T : MessageContent>(@LayoutRes private val layoutId: Int) :
    BaseMessageItemProvider<T>() {

    init {
        mConfig.showReadState = true
        mConfig.showPortrait = true
        mConfig.showSummaryWithName = false
        // No SDK bubble, so the inflated layout has to draw its own background.
        mConfig.showContentBubble = false
    }

    // 创建我们自己的 ViewHolder
    protected override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(parent.context, view)
    }

    // 绑定数据
    protected final override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        t: T,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // final, so subclasses cannot bypass bindData.
        bindData(holder, t, uiMessage)
    }

    // 点击事件
    protected final override fun onItemClick(
        holder: ViewHolder,
        t: T,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        return onItemClicked(holder, t, uiMessage)
    }

    // 子类实现具体的数据绑定逻辑
    abstract fun bindData(holder: ViewHolder, t: T, uiMessage: UiMessage?)

    // 子类实现具体的点击逻辑
    abstract fun onItemClicked(holder: ViewHolder, t: T, uiMessage: UiMessage?): Boolean
}

/*
 * Base class for share-card message rows. Each row inflates one given layout and draws no library
 * bubble. The library calls the long bind and click overrides. These are final and pass only the
 * holder, the content and the UiMessage on to the short abstract bindData and onItemClicked, so
 * subclasses never see position, list or listener.
 */
package io.rong.imkit.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

abstract class BaseShareMessageProvider<T : MessageContent>(@LayoutRes private val layoutId: Int) :
  BaseMessageItemProvider<T>() {

  /**
   * Read state and portrait are shown, the summary has no sender name, and no bubble is drawn.
   * These settings apply to every subclass.
   */
  init {
    mConfig.showReadState = true
    mConfig.showPortrait = true
    mConfig.showSummaryWithName = false
    mConfig.showContentBubble = false
  }

  override fun onCreateMessageContentViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    // attachToRoot is false, so the list adds the inflated view itself.
    val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    return ViewHolder(parent.context, view)
  }

  abstract fun bindData(
    holder: ViewHolder,
    t: T,
    uiMessage: UiMessage?
  )

  final override fun bindMessageContentViewHolder(
    holder: ViewHolder,
    parentHolder: ViewHolder?,
    t: T,
    uiMessage: UiMessage,
    position: Int,
    list: MutableList<UiMessage>,
    listener: IViewProviderListener<UiMessage>
  ) {
    this.bindData(holder, t, uiMessage)
  }

  abstract fun onItemClicked(
    holder: ViewHolder,
    t: T,
    uiMessage: UiMessage?
  ): Boolean

  final override fun onItemClick(
    holder: ViewHolder,
    t: T,
    uiMessage: UiMessage,
    position: Int,
    list: MutableList<UiMessage>,
    listener: IViewProviderListener<UiMessage>
  ): Boolean {
    return this.onItemClicked(holder, t, uiMessage)
  }
}

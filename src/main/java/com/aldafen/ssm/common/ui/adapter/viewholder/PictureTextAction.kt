/*
 * Click events that a picture-text view holder sends to its parent. Every event is a singleton
 * except TopicClick, which carries the tapped topic text.
 */
package com.aldafen.ssm.common.ui.adapter.viewholder

/**
 * 图文页 VH 向父层回传的点击事件。
 */
sealed class PictureTextAction {
    object ContentClick : PictureTextAction()
    object Mute : PictureTextAction()
    object Follow : PictureTextAction()
    object Question : PictureTextAction()
    object Like : PictureTextAction()
    object Comment : PictureTextAction()
    object Collect : PictureTextAction()
    object Reedit : PictureTextAction()
    object Forward : PictureTextAction()
    data class TopicClick(val topic: String) : PictureTextAction()
}

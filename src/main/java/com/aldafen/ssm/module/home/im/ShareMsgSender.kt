/*
 * Suspend wrapper that hands the share content to chatViewModel.sendSharMsg unchanged.
 */
package com.aldafen.ssm.module.home.im

import com.aldafen.ssm.common.ui.comment.Content

//发送分享卡片
// 内联 suspend lambda：发送分享卡片
suspend fun sendShareMsg(activity: MyConversationActivity, content: Content) {
    activity.chatViewModel.sendSharMsg(content)
}

/*
 * Suspends while collecting, and observeFlows runs it in its own coroutine.
 */
package com.aldafen.ssm.module.home.im

/** 群信息（VM StateFlow）→ 标题。依赖 activity.chatViewModel。 */
internal suspend fun collectGroupInfo(activity: MyConversationActivity) {
    activity.chatViewModel.groupInfo.collect(GroupInfoCollector(activity))
}

package com.aldafen.ssm.module.home.im

/** VM 的 viewEvent → 列表刷新/弹窗。依赖 activity.chatViewModel。 */
internal suspend fun collectChatViewEvents(activity: MyConversationActivity) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    activity.chatViewModel.viewEvent.collect(ChatViewEventCollector(activity))
}

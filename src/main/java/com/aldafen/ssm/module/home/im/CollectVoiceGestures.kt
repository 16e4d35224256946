/*
 * Each gesture goes to VoiceGestureCollector, and observeFlows runs this collection in its own
 * coroutine.
 */
package com.aldafen.ssm.module.home.im

/** 语音手势 → 驱动录音 Dialog。依赖 activity.conversationViewModel。 */
internal suspend fun collectVoiceGestures(activity: MyConversationActivity) {
    activity.conversationViewModel.voiceGestureFlow.collect(VoiceGestureCollector(activity))
}

package com.aldafen.ssm.module.home.im

/** 语音转写结果（VM StateFlow）→ 更新录音 Dialog 文字。 */
internal suspend fun collectTranscribeText(activity: MyConversationActivity) {
    // Dialog text stops updating once the calling coroutine is cancelled.
    activity.chatViewModel.transcribeText.collect(TranscribeTextCollector(activity))
}

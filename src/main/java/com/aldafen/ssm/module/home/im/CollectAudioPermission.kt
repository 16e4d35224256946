/*
 * Launched from observeFlows, and it suspends for as long as the permission flow is collected.
 */
package com.aldafen.ssm.module.home.im

/** 录音权限申请事件 → 申请 RECORD_AUDIO。 */
internal suspend fun collectAudioPermission(activity: MyConversationActivity) {
    activity.conversationViewModel.audioRecordPermission.collect(AudioPermissionCollector(activity))
}

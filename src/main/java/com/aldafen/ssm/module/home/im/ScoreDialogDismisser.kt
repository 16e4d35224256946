/*
 * Suspends for 4000 ms, then dismisses scoreDialog; a null dialog is skipped.
 */
package com.aldafen.ssm.module.home.im

import kotlinx.coroutines.delay

//检测服务评分弹窗
// 内联 suspend lambda：服务评分弹窗自动关闭
suspend fun dismissScoreDialogAfterDelay(activity: MyConversationActivity) {
    delay(4000)
    activity.scoreDialog?.dismiss()
}

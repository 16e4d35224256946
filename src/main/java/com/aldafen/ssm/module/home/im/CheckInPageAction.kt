/*
 * Callback that refreshes the check-in page first and then asks the chat view model to send the
 * check message.
 */
package com.aldafen.ssm.module.home.im

// 内联 lambda：签到成功后检查页面
class CheckInPageAction(private val activity: MyConversationActivity) : () -> Unit {
    override fun invoke() {
        activity.checkInPage()
        activity.chatViewModel.sendCheckMsg()
    }
}

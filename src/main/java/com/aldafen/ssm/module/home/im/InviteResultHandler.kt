/*
 * Maps an invite result code: 1 calls checkInInvite(true) with a CheckInPageAction, 2 calls
 * checkInPage, and other codes are ignored.
 */
package com.aldafen.ssm.module.home.im

class InviteResultHandler(private val activity: MyConversationActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == 1) {
                activity.chatViewModel.checkInInvite(true,CheckInPageAction(activity))
        } else if (result == 2) {
            activity.checkInPage()
        }
    }
}

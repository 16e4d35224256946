/*
 * Rechecks the follow status for the captured targetId; FollowUserAction passes it as the callback
 * to followedUserId.
 */
package com.aldafen.ssm.module.home.im

//检测关注状态
// 内联 lambda：关注成功后重新检查关注状态
class FollowStatusRecheckAction(private val activity: MyConversationActivity, private val targetId: String) : () -> Unit {
    override fun invoke() {
        activity.checkFollowStatus(targetId)
    }
}

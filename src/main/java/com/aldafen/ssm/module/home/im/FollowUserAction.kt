/*
 * Callback that asks mViewModel to follow targetId with the flag "true", passing a
 * FollowStatusRecheckAction built for the same activity and target.
 */
package com.aldafen.ssm.module.home.im

//关注
// 内联 lambda：关注用户并在成功后检查关注状态
class FollowUserAction(private val activity: MyConversationActivity, private val targetId: String) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.followedUserId(targetId,"true",
            FollowStatusRecheckAction(activity, targetId)
        )
    }
}

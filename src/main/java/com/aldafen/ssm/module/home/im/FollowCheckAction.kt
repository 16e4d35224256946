/*
 * Callback that inserts a follow notice only when the activity's followStatus equals the
 * TA_FOLLOWED status, and in every case then rechecks the follow status for targetId.
 */
package com.aldafen.ssm.module.home.im

import com.aldafen.ssm.common.bean.ExtraInfo

//关注并检查
// 内联 lambda：关注成功后检查关注状态
class FollowCheckAction(private val activity: MyConversationActivity, private val targetId: String) : () -> Unit {
    override fun invoke() {
        if (activity.followStatus== ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status){
            activity.chatViewModel.insertFollowNoticeMessage()
        }
        activity.checkFollowStatus(targetId)
    }
}

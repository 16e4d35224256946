/*
 * Whatever Int it receives, this callback derives the next follow status from the captured
 * followStatus, updates the fragment's list entry for followerUserId, then broadcasts that same
 * status on RxBus.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.utils.AttentionStatusUtil

class AttentionChanged(
    private val followStatus: String,
    private val frm: SsmCommonSearchListFrm,
    private val followerUserId: Int
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val fse: ExtraInfo.FollowStatusEnum = AttentionStatusUtil.followChanged(followStatus)
        frm.updateAttentionStatus(fse.status, followerUserId)
        //通知观察的人做出变化
        RxBus.post(AttentBeanEvent(followerUserId, fse.status))
    }
}

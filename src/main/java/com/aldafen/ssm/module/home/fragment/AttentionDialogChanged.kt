/*
 * This dialog-side callback runs the same steps: the Int argument is ignored, followChanged turns
 * the captured status into the next one, the fragment updates followerUserId's entry, and RxBus
 * carries the new status to other observers.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.utils.AttentionStatusUtil

class AttentionDialogChanged(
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

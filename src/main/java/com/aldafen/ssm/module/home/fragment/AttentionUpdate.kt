/*
 * Computes the changed follow status once and feeds that one value to both the fragment update and
 * the AttentBeanEvent, keeping the list and bus listeners in step.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.utils.AttentionStatusUtil

internal class AttentionUpdate(private val followStatus: String, private val frm: SsmSearchAllListFrm, private val followerUserId: Int) :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        val fse = AttentionStatusUtil.followChanged(followStatus)
        frm.updateAttentionStatus(fse.status, followerUserId) // 更新关注状态
        RxBus.post(AttentBeanEvent(followerUserId, fse.status))//更新关注状态
    }
}

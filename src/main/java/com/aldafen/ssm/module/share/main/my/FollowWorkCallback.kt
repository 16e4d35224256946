/*
 * Broadcasts the follow status of the work's author over RxBus once a follow request returns.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class FollowWorkCallback(private val item: ZBJShareInfoWorkBean):(String?) -> Unit {
    override fun invoke(s: String?) {
        // A null user id becomes 0, and a null reply is sent as the I_FOLLOWED status.
        RxBus.post(AttentBeanEvent(item.userId ?: 0,s ?: ExtraInfo.FollowStatusEnum.I_FOLLOWED.status))
    }
}

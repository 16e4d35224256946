/*
 * After a follow request, posts an AttentBeanEvent on RxBus for the item's user. A null result
 * defaults to I_FOLLOWED status, and a missing userId defaults to 0.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class MyDemandDetailActivityFollow2(val item: ZBJShareInfoWorkBean) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        val bean = AttentBeanEvent(
            userId = item.userId ?: 0,
            followStatus = p1 ?: ExtraInfo.FollowStatusEnum.I_FOLLOWED.status
        )
        RxBus.post(bean)
    }
}

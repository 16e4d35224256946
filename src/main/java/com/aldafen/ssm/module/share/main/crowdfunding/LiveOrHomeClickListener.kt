/*
 * Handles a tap on a crowdfunding author entry. If the author has live data, it finishes any
 * running live activity and opens the author's room by number; otherwise it opens the author's
 * home page. Login is always checked first, and phone binding only when needBind is set. The tap
 * is then reported to analytics.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class LiveOrHomeClickListener(private val needBind: Boolean, private val bean: CrowdfundingFeedBean) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            !isLogin() -> sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            // The also block returns livingDto itself, so the elvis falls back to the home page
            // only when livingDto (or userInfo) is null.
            !needBind -> bean.userInfo?.livingDto?.also {
                ActivityStackManager.finishLiveActivity()
                ARouter.getInstance().build("/module_live/LiveRoomActivity").withInt("room_num", it.roomNum).navigation()
            } ?: aRouterJumpUserHome(bean.userInfo?.userId)
            !SpManager.isBoundPhoneNumber() -> aRouterJump("/module_login/BindPhoneNumberActivity")
            else -> bean.userInfo?.livingDto?.also {
                ActivityStackManager.finishLiveActivity()
                ARouter.getInstance().build("/module_live/LiveRoomActivity").withInt("room_num", it.roomNum).navigation()
            } ?: aRouterJumpUserHome(bean.userInfo?.userId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Handles a tap on a crowdfunding item's user: if that user has a livingDto it opens their live
 * room, otherwise their home page. Taps share the throttle held in the hasClick and lastClickTime
 * references, and logged-out users only trigger a login event. With needBind set, a user lacking a
 * bound phone number is sent to the bind screen. The two navigation branches are identical;
 * needBind only decides whether the phone check runs first.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.SystemClock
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
import kotlin.jvm.internal.Ref

/** 用户点击：直播中进入直播间，否则跳转用户主页 */
class LiveClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val bean: CrowdfundingFeedBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val nowTime = SystemClock.elapsedRealtime()
        if (!hasClick.element || nowTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = nowTime
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else {
                if (!needBind) {
                    // apply returns the non-null livingDto, so the run fallback fires only when
                    // userInfo or livingDto is null.
                    bean.userInfo?.livingDto?.apply {
                        // Finishes the live activity tracked by ActivityStackManager before
                        // opening the room by roomNum.
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withInt("room_num", roomNum).navigation()
                    } ?: kotlin.run {
                        // userId may be null here when userInfo is null.
                        aRouterJumpUserHome(bean.userInfo?.userId)
                    }
                } else if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    bean.userInfo?.livingDto?.apply {
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withInt("room_num", roomNum).navigation()
                    } ?: kotlin.run {
                        aRouterJumpUserHome(bean.userInfo?.userId)
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

/*
 * Opens a live room from a tap, throttled by click state held in Ref holders. A tap is accepted
 * only on the first click, or once duration milliseconds have passed since the last accepted tap.
 * Each accepted tap is then routed by login state and, when needBind is set, phone-binding state.
 */
package com.aldafen.ssm.module.together.detail

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

// 防重复点击；已登录（且按需绑定手机号）后进入直播间
class LiveRoomEntryClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val livingDto: LivingDto
) : View.OnClickListener {
    override fun onClick(v: View) {
        val cur = SystemClock.elapsedRealtime()
        // Because the state lives in Refs, the caller can share it across listeners. With duration
        // 1000, a tap accepted at 5000 blocks a tap at 5600, and a tap at 6000 passes.
        if (!hasClick.element || cur - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = cur
            when {
                // When not logged in, only the JUMP_TO_TOLOGIN event is sent, and the throttle has
                // still recorded this tap.
                !isLogin() -> sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                !needBind || SpManager.isBoundPhoneNumber() -> {
                    ActivityStackManager.finishLiveActivity()
                    ARouter.getInstance()
                        .build("/module_live/LiveRoomActivity")
                        .withInt("room_num", livingDto.roomNum)
                        .navigation()
                }
                else -> aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        // Click tracking runs on every tap, whether it was throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Throttles repeated taps, then routes the user to a post's creator. A live creator opens their
 * live room; otherwise the current user goes to their own home page and anyone else to the
 * other-user detail page. Throttle state lives in shared Ref holders, so listeners built with the
 * same refs share one time window. A tap without login emits a to-login event, and with needBind a
 * bound phone number is required first; every return reports the click to Sensors auto-track.
 */
package com.aldafen.ssm.module.together.detail

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

/**
 *  防止点击过快,拆分登入绑定点击事件
 */
class SingleClickLoginListener(private val hasClick: Ref.BooleanRef,private val lastClickTime:Ref.LongRef,private val duration:Long,private val needBind:Boolean,private val item:VideoDetailsBean): View.OnClickListener {
    override fun onClick(v: View?) {

        val currentTime = SystemClock.elapsedRealtime()
        // A tap is dropped only after an earlier accepted tap and within duration ms of it. With
        // duration 500 and a last tap at 1000, a tap at 1300 is ignored and one at 1600 passes.
        if (hasClick.element && (currentTime - lastClickTime.element) < duration) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The window restarts before any check, so even a tap that ends at the login redirect
        // blocks the next one.
        hasClick.element = true
        lastClickTime.element = currentTime
        v!!

        if (!isLogin()) {
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Without needBind the phone-number check is skipped, and this branch repeats the routing
        // used further down.
        if (!needBind){
            // No live info means profile navigation. A null creator navigates nowhere but still
            // tracks the click.
            if (item.creator?.livingDto == null) {
                item.creator?.let { val userId=it.userId.toString()
                    // Ids are compared as strings, so the current user lands on their own page
                    // instead of the other-user screen.
                    if (userId == SpManager.userId().toString()){
                        ARouter.getInstance().build("/module_my/MineHomeActivity").navigation()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return

                    }
                    // NEW_TASK with CLEAR_TOP reuses a running detail activity and closes the
                    // activities above it.
                    ARouter.getInstance()
                        .build("/module_my/MyOtherUserDetailsActivity")
                        .withString(
                            "JUMP_TO_OTHERUSER",userId
                        ).withFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        .navigation()
                }
            } else {
                // Any open live activity is finished first, then the creator's room is opened by
                // room number. A live creator whose livingDto is set must be non-null here.
                ActivityStackManager.finishLiveActivity()
                ARouter.getInstance().build("/module_live/LiveRoomActivity")
                    .withInt("room_num", item.creator?.livingDto!!.roomNum)
                    .navigation()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // With needBind, a bound phone number is required before any navigation.
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Same routing as the branch without needBind above.
        if (item.creator?.livingDto == null) {
            item.creator?.let { val userId=it.userId.toString()
                if (userId == SpManager.userId().toString()){
                    ARouter.getInstance().build("/module_my/MineHomeActivity").navigation()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return

                }
                ARouter.getInstance()
                    .build("/module_my/MyOtherUserDetailsActivity")
                    .withString(
                        "JUMP_TO_OTHERUSER",userId
                    ).withFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    .navigation()
            }
        } else {
            ActivityStackManager.finishLiveActivity()
            ARouter.getInstance().build("/module_live/LiveRoomActivity")
                .withInt("room_num", item.creator?.livingDto!!.roomNum)
                .navigation()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

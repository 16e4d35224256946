/*
 * Debounced click listener that opens the live room for a given LivingDto. An accepted click sends
 * a logged-out user a login event, and sends a user who still needs a bound phone to phone
 * binding. Any other user goes to the room by its room number.
 */
package com.aldafen.ssm.module.my.activity.home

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

/**
 * The debounce state lives in the Ref holders, so every listener built from the same refs shares
 * one click window.
 */
private class LivingRoomClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val livingDto: LivingDto,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // A click that passes the window is recorded before the gates run, so even a click
            // redirected to login restarts the window.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind || SpManager.isBoundPhoneNumber()) {
                ActivityStackManager.finishLiveActivity()
                ARouter.getInstance().build("/module_live/LiveRoomActivity")
                    .withInt("room_num", livingDto.roomNum)
                    .navigation()
            } else {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        // Tracking is reported for every click, including ones the debounce drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

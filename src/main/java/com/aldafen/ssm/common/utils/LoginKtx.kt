/*
 * Login and phone-binding gates for actions and click handlers, plus a debounced click listener.
 * loginIntercept and singleClickLoginIntercept use the same order: when logged out, post a
 * "JUMP_TO_TOLOGIN" event; when binding is required but no phone is bound, route to the bind-phone
 * screen; otherwise run the block. The click variants keep per-listener state in captured local
 * variables to ignore clicks inside the duration window. They report every click to Sensors
 * analytics.
 */
package com.aldafen.ssm.common.utils

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager

fun loginIntercept(needBind: Boolean = false, block: () -> Unit) {
    if (!isLogin()) {
        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
        return
    }
    if (needBind && !SpManager.isBoundPhoneNumber()) {
        aRouterJump("/module_login/BindPhoneNumberActivity")
        return
    }
    block.invoke()
}

fun View.singleClickLoginIntercept(needBind: Boolean = false, duration: Long = 1000, block: (View) -> Unit) {
    // A duration of 0 accepts every click.
    require(duration >= 0L) { "duration must be greater than or equal to 0." }

    var hasClick = false
    var lastClickTime = 0L

    setOnClickListener { view ->
        val currentTime = SystemClock.elapsedRealtime()
        // hasClick lets the first click through despite lastClickTime starting at 0. With duration
        // 1000 and clicks at 5000 and 5600 ms, the second is ignored; a click at 6000 passes
        // because the gap equals the duration.
        if (!hasClick || currentTime - lastClickTime >= duration) {
            hasClick = true
            lastClickTime = currentTime
            // The debounce window starts even when the click only redirects to login or binding.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind || SpManager.isBoundPhoneNumber()) {
                block.invoke(view)
            } else {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        // Tracking runs for ignored clicks as well.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/**
 * 点击防抖动
 */
fun View.singleClick(duration: Long = 800, block: (View) -> Unit) {
    require(duration >= 0L) { "duration must be greater than or equal to 0." }

    var hasClick = false
    var lastClickTime = 0L

    this.setOnClickListener { view ->
        val currentTime = SystemClock.elapsedRealtime()
        // 第一次点击时 hasClick=false，直接响应点击事件。
        if (!hasClick || currentTime - lastClickTime >= duration) {
            hasClick = true
            lastClickTime = currentTime
            block.invoke(view)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/**
 * 判断是否登录
 */
fun isLogin(block: () -> Unit) {
    // Runs the block only when logged in, with no redirect, unlike loginIntercept.
    if (isLogin()) block.invoke()
}

/**
 * Reports logged in only when the stored "LOGIN_STATUS" flag reads false, with true passed as the
 * default.
 */
fun isLogin(): Boolean
    = !SpUtils.getBoolean("LOGIN_STATUS", true)

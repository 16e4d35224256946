/*
 * Click listener for the like action on the detail screen's current mBean. It first throttles with
 * the hasClick and lastClickTime refs it is given, so the state lives outside this object. A
 * logged-out user gets a login event, and a user without a bound phone is sent to the bind screen.
 * Anyone else likes mBean with position -1. Analytics tracking runs on every click, accepted or
 * not.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

class MyDemandDetailActivityLoginClick1(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val activity: MyDemandDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // The first click always passes; later ones need duration ms since the last accepted one,
        // e.g. duration 500 with clicks at 1000 and 1300 drops the second.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime

            //未登录情况
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind) {
                //登录且无需绑定 点赞
                activity.mBean?.let {
                    // A true isToLogin ends only this let block, so no like is sent.
                    if (activity.isToLogin()) return@let

                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        activity.like(-1, it)
                    }

                }
            } else if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                //登录并需绑定 点赞
                activity.mBean?.let {
                    if (activity.isToLogin()) return@let

                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        activity.like(-1, it)
                    }

                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

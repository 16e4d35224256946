/*
 * Click listener for the share action on the current mBean, throttled through the given hasClick
 * and lastClickTime refs. A logged-out user gets a login event. When needBind is false, share runs
 * with no phone-binding or isToLogin check. When needBind is true, an unbound phone goes to the
 * bind screen first.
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

class MyDemandDetailActivityLoginClick3(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val activity: MyDemandDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Clicks within duration ms of the last accepted one skip all routing, but analytics
        // tracking below still runs.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime

            //未登录情况
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind) {
                //登录且无需绑定 分享
                activity.mBean?.let {
                    // The share call uses position -1 and is skipped when mBean is null.
                    activity.share(-1, it)
                }
            } else if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                //登录并需绑定 分享
                activity.mBean?.let {
                    activity.share(-1, it)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Throttled handler for the bottom action button that gates it behind login and, when required, a
 * bound phone number. Login is checked first, then phone binding, and only then does the activity
 * run handleBottomActionClick. A blocked user is sent to login or to the bind phone screen
 * instead, and the action does not run; they must tap again afterwards.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

/**
 * needBind is fixed at construction; false skips the phone check entirely.
 */
private class InitViewLoginBottomClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val activity: GoodsQuestionDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the duration window
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            when {
                // A logged-out user only posts the JUMP_TO_TOLOGIN event, left to whichever
                // subscriber handles it; binding is not checked.
                !isLogin() -> sendEvent(
                    EventMessageBean(
                    "JUMP_TO_TOLOGIN",
                    "message"
                    )
                )
                // Runs the action when binding is not needed or the phone is already bound.
                !needBind || SpManager.isBoundPhoneNumber() -> activity.handleBottomActionClick()
                else -> aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        // Tracking runs even when the tap was throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Throttled handler for the buy button with the same gates as the bottom action: login first, then
 * phone binding if needBind is set, and only then the activity's handleBuyClick. A logged-out user
 * triggers a login event and an unbound user is routed to the bind phone screen; in both cases the
 * purchase path is not entered.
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
 * Throttle state lives in the shared Ref holders, not in this object, so listeners built with the
 * same instances throttle together.
 */
private class InitViewLoginBuyClickListener(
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
                // Login is tested before binding, so a logged-out user is never routed to the bind
                // screen.
                !isLogin() -> sendEvent(
                    EventMessageBean(
                    "JUMP_TO_TOLOGIN",
                    "message"
                    )
                )
                // With needBind false the bound state is never read.
                !needBind || SpManager.isBoundPhoneNumber() -> activity.handleBuyClick()
                else -> aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        // Tracked on every tap, accepted or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Debounced click listener that calls black on the activity with type 1 and blockIf false once the
 * user is logged in and passes the phone-binding gate. Logged-out users get a login event instead,
 * and users who still need a bound phone are routed to binding.
 */
package com.aldafen.ssm.module.my.activity.home

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

private class LoginGatedClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val activity: OtherHomeDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind || SpManager.isBoundPhoneNumber()) {
                activity.black(1, blockIf = false)
            } else {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        // Tracking is reported even when the debounce drops the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Guards the streaming-entry button against repeat taps, then routes the user by state to login,
 * phone binding, the anchor application, or the real-name dialog. The debounce state lives in Ref
 * holders passed in, so it is shared with whoever created them. Every path, ignored taps included,
 * reports the click to the analytics auto-tracker.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

class SingleClickLoginListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: LiveStartFragment

) : View.OnClickListener {
    override fun onClick(v: View?) {
        var nowTime = SystemClock.elapsedRealtime()
        // A tap is dropped only if an earlier one was accepted less than duration ms ago on the
        // elapsed-realtime clock; with duration 500 and a last tap at 1000, a tap at 1300 is
        // dropped and one at 1500 passes.
        if (hasClick.element && nowTime - lastClickTime.element < duration) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The time is recorded before routing, so a second tap within the window is blocked
        // whichever branch runs.
        hasClick.element = true
        lastClickTime.element = nowTime
        if (!isLogin()) {
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
        } else if (!needBind){
            if (SpManager.isRealNameAuth()) {
                aRouterJump("/module_live/LiveAnchorApplyActivity")
            } else {
                RealNameAuthDialog.show(
                    jumpCallback = RealNameAuthSuccessRunnable(fragment)
                )
            }
        }else{

            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else if (SpManager.isRealNameAuth()) {
                aRouterJump("/module_live/LiveAnchorApplyActivity")
            } else {
                RealNameAuthDialog.show(
                    jumpCallback = RealNameAuthSuccessRunnable(fragment)
                )
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Handles taps on the like control of the crowdfunding details screen, calling like on the
 * fragment's current bean with position -1. The tap must first clear a debounce, a login check
 * and, if needBind is true, a bound-phone check. The debounce reads and writes Ref holders
 * supplied by the caller, so the window persists across taps.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

class LikeClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: CrowdfundingDetailsFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Monotonic time since boot, so a wall-clock change cannot shorten or stretch the window.
        val currentTimeMillis = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || currentTimeMillis - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTimeMillis
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else fragment.mBean?.let {
                    fragment.like(
                        -1, it
                    )
                }
            } else fragment.mBean?.let {
                fragment.like(
                    -1,
                    it
                )
            }
        }
        // Analytics tracking runs on every tap, even debounced ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

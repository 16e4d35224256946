/*
 * Handles taps on the share control of the crowdfunding details screen, calling share on the
 * fragment's current bean with position -1. The tap must first pass a debounce, a login check and,
 * when needBind is set, a bound-phone check. Each failed check redirects: a logged-out user
 * triggers the login event and an unbound user is sent to the phone-binding route.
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

class ShareClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: CrowdfundingDetailsFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || currentTimeMillis - lastClickTime.element >= duration) {
            // Example with duration 500: after an accepted tap at 1000, a tap at 1400 is dropped
            // and one at 1500 is accepted, since the test is >=.
            hasClick.element = true
            lastClickTime.element = currentTimeMillis
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    fragment.mBean?.let {
                        fragment.share(
                            -1, it
                        )
                    }
                }
            } else fragment.mBean?.let {
                fragment.share(
                    -1,
                    it
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}

/*
 * Handles taps on the tip action of the crowdfunding details screen. It calls clickTip on the
 * fragment's current bean only after a debounce, a login check and, when needBind is set, a
 * bound-phone check. The debounce state lives in Ref holders supplied by the caller, so it
 * persists between taps.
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

class ClickTipListener(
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
            // Reached while hasClick is false or once duration ms have passed; with duration 500
            // and an accepted tap at 1000, a tap at 1400 is dropped.
            hasClick.element = true
            lastClickTime.element = currentTimeMillis
            if (!isLogin()) sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            else if (needBind) if (!SpManager.isBoundPhoneNumber()) aRouterJump("/module_login/BindPhoneNumberActivity") else fragment.mBean?.let {
                fragment.clickTip(
                    it
                )
            } else fragment.mBean?.let { fragment.clickTip(it) }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}

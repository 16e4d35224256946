/*
 * Click handler for the collect action on the crowdfunding details screen. After a debounce check
 * it sends a login event if the user is logged out, or opens the phone-binding route when needBind
 * is set and no phone is bound. Otherwise it calls collect on the fragment's current bean with
 * position -1.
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

class CollectClickListener(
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
            // Passes on the first click while hasClick is false, or when at least duration ms
            // separate it from the last accepted one; rejected clicks do not move lastClickTime.
            hasClick.element = true
            lastClickTime.element = currentTimeMillis
            if (!isLogin()) sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) aRouterJump("/module_login/BindPhoneNumberActivity") else fragment.mBean?.let {
                    fragment.collect(-1, it)

                }
            } else fragment.mBean?.let { fragment.collect(-1, it) }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Opens the comment view for the crowdfunding post shown by the fragment, calling showComment with
 * position -1, the current bean and 2. A tap must first pass the debounce held in the shared Ref
 * holders, then a login check, then, only when needBind is true, a bound-phone check. A failed
 * check sends the login event or opens the phone-binding route instead.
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

class CommentClickListener(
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
            // Recorded before the checks, so a tap that is sent to login still starts a new
            // debounce window.
            hasClick.element = true
            lastClickTime.element = currentTimeMillis
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // Nothing happens if the fragment has no bean yet.
                    fragment.mBean?.let {
                        fragment.showComment(
                            -1,
                            it,
                            2
                        )
                    }
                }
            } else fragment.mBean?.let {
                fragment.showComment(
                    -1,
                    it,
                    2
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Handles a share tap by running a debounce, a login check and an optional phone-binding check,
 * then recording an analytics event and asking the fragment to run its forward flow for the
 * current goods detail. Debounce state lives in the caller's Ref holders, and mGoodsDetail is read
 * from the fragment only when a tap is accepted.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

import kotlin.jvm.internal.Ref

internal class ShareClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            // Updating both holders before the login check means that a logged-out tap also starts
            // the debounce window.
            hasClick.element = true
            lastClickTime.element = currentTime
            if (!isLogin()) {
                sendEvent(
                    EventMessageBean(
                        "JUMP_TO_TOLOGIN",
                        "message"
                    )
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            if (needBind && !SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                // The event is tracked even when mGoodsDetail is null, in which case the goods id
                // passed along is null.
                SensorsAnalyticsAPI.getInstance().track("PRODUCT_SHARE_CLICK", fragment.mGoodsDetail?.goodsId)
                // forwardClick runs only when a goods detail is loaded, so a tap made while the
                // detail is missing only records the event.
                fragment.mGoodsDetail?.let { fragment.forwardClick(goodsDetail = it) }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

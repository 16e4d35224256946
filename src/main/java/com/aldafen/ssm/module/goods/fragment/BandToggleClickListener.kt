/*
 * Handles a tap that, after a debounce check, sends the user to login or to phone binding, or else
 * records a PRODUCT_BAND_TOGGLE analytics event and calls the fragment's collectClick. The click
 * flag and timestamp are reference holders passed in by the caller, so every listener given the
 * same pair shares one debounce window. The needBind flag decides whether a bound phone number is
 * required before the action runs.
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

class BandToggleClickListener(
    private val hasClick: kotlin.jvm.internal.Ref.BooleanRef,
    private val lastClickTime: kotlin.jvm.internal.Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsActivityDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val nowTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || nowTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = nowTime
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))

            } else {
                if (!needBind) {
                    SensorsAnalyticsAPI.getInstance().track(
                        "PRODUCT_BAND_TOGGLE",
                        fragment.mGoodsDetail?.goodsId
                    )
                    fragment.collectClick()
                } else {
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        SensorsAnalyticsAPI.getInstance().track(
                            "PRODUCT_BAND_TOGGLE",
                            fragment.mGoodsDetail?.goodsId
                        )
                        fragment.collectClick()
                    }
                }
            }
        }
        // Runs on every tap, including taps the debounce dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

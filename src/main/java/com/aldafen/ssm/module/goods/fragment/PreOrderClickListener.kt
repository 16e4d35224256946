/*
 * Handles a pre-order tap. After the shared debounce check, it sends logged-out users to login
 * and, when needBind is set, sends users without a bound phone number to binding. Otherwise it
 * records a PRODUCT_DETAIL_PRE_ORDER analytics event and calls confirmBtnClick with the fragment's
 * goods detail. Both allowed branches run the same two steps, so needBind only adds the
 * phone-binding gate.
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

class PreOrderClickListener(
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
                // A logged-out tap still updates the debounce state, so another tap within
                // duration is ignored.
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))

            } else {
                if (!needBind) {
                    SensorsAnalyticsAPI.getInstance().track(
                        "PRODUCT_DETAIL_PRE_ORDER",
                        fragment.mGoodsDetail?.goodsId
                    )

                    // If mGoodsDetail is null, the analytics event is still sent with a null
                    // goodsId, but confirmBtnClick is skipped.
                    fragment.mGoodsDetail?.let {
                        fragment.confirmBtnClick(it)
                    }

                } else {
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        SensorsAnalyticsAPI.getInstance().track(
                            "PRODUCT_DETAIL_PRE_ORDER",
                            fragment.mGoodsDetail?.goodsId
                        )

                        fragment.mGoodsDetail?.let {
                            fragment.confirmBtnClick(it)
                        }

                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

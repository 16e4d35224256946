/*
 * Toggles the like state after the login and phone-binding gate. Each call into the fragment's
 * likeClick is preceded by a like analytics event carrying the goods id.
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

class GoodsActivityDetailItemFragmentInitClickSingleClickLoginInterceptDefault3(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsActivityDetailItemFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                // Logged-in users without a bound phone are routed to binding, and the like is not
                // toggled.
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // likeClick is called without a null check on the goods detail. The goods id
                    // in this event may therefore be null.
                    SensorsAnalyticsAPI.getInstance().track(
                        "PRODUCT_LIKE_TOGGLE",
                        fragment.mGoodsDetail?.goodsId
                    )
                    fragment.likeClick()
                }
            } else {
                // This branch skips the phone check when needBind is false, but logs the same
                // event and toggles the same like.
                SensorsAnalyticsAPI.getInstance().track(
                    "PRODUCT_LIKE_TOGGLE",
                    fragment.mGoodsDetail?.goodsId
                )
                fragment.likeClick()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

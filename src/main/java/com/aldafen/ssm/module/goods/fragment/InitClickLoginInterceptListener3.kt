/*
 * Handles a throttled tap that passes the login check and the optional phone-binding check,
 * records an analytics event keyed by the current goods id, then lets the fragment toggle the
 * collect state through collectClick. The throttle state is written before the checks run, so even
 * a tap that only redirects to login or binding starts the cool-down.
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

/** 需登录的点击：上报后切换收藏。 */
class InitClickLoginInterceptListener3(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else {
                if (!needBind) {
                    // The goods id may be null when no detail is loaded; the event is still sent
                    // and collectClick still runs.
                    SensorsAnalyticsAPI.getInstance().track("PRODUCT_BAND_TOGGLE", fragment.mGoodsDetail?.goodsId)
                    fragment.collectClick()
                } else {
                    // The phone binding is checked only when needBind is true.
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        SensorsAnalyticsAPI.getInstance().track("PRODUCT_BAND_TOGGLE", fragment.mGoodsDetail?.goodsId)
                        fragment.collectClick()
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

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

/**
 * Debounced, login-gated opening of the pre-order sheet as a child of the fragment.
 */
internal class PreOrderClickListener(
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
            hasClick.element = true
            // For example, with duration 500 and the last click at 1000, a tap at 1300 is dropped
            // and one at 1500 is handled.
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

            // Both branches track the event and open the same sheet. needBind only adds the
            // phone-binding gate.
            if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    // Each early return tracks the view click itself because the trailing call is
                    // skipped. Every path, including dropped taps, tracks exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Tracked before the null check, so a tap with no goods detail still records the
                // event with a null id.
                SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_PRE_ORDER", fragment.mGoodsDetail?.goodsId)
                val goodsDetailResp = fragment.mGoodsDetail ?: run {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Shown on the child fragment manager, so the sheet belongs to this fragment.
                // prePaySubscript is always null from here.
                HomeTraditionalCultureOrderFragment.show(
                    fragmentManager = fragment.getChildFragmentManager(),
                    goodsId = goodsDetailResp.goodsId,
                    prePaySubscript = null,
                    merchantsCode = goodsDetailResp.merchantsId
                )
            } else {
                SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_PRE_ORDER", fragment.mGoodsDetail?.goodsId)
                val goodsDetailResp = fragment.mGoodsDetail ?: run {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                HomeTraditionalCultureOrderFragment.show(
                    fragmentManager = fragment.getChildFragmentManager(),
                    goodsId = goodsDetailResp.goodsId,
                    prePaySubscript = null,
                    merchantsCode = goodsDetailResp.merchantsId
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

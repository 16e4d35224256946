/*
 * Handles the share action behind a login gate, with clicks throttled. An accepted click first
 * requires a login. When needBind is set it also requires a bound phone number. Only then does it
 * log a share analytics event and hand the loaded goods detail to the fragment's forwardClick.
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

class GoodsActivityDetailItemFragmentInitClickSingleClickLoginInterceptDefault1(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsActivityDetailItemFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Same throttle as the other listeners. A redirect to login or to phone binding also
        // counts as an accepted click and restarts the window.
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // A logged-out user only triggers the login event. No analytics event is logged and
            // nothing is shared.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                // This check only runs when needBind is true. Without needBind, a user with no
                // bound phone goes straight to sharing.
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // The event is logged before the null check below. With no goods detail
                    // loaded, it is still sent, with a null goods id, while forwardClick is
                    // skipped.
                    SensorsAnalyticsAPI.getInstance().track(
                        "PRODUCT_SHARE_CLICK",
                        fragment.mGoodsDetail?.goodsId
                    )
                    fragment.mGoodsDetail?.let {
                        fragment.forwardClick(it)
                    }
                }
            } else {
                // Same event and forwarding as the bound branch, reached when phone binding is not
                // required.
                SensorsAnalyticsAPI.getInstance().track(
                    "PRODUCT_SHARE_CLICK",
                    fragment.mGoodsDetail?.goodsId
                )
                fragment.mGoodsDetail?.let {
                    fragment.forwardClick(it)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

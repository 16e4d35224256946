/*
 * Applies the same login and phone-binding gate as the share listener, then hands the loaded goods
 * detail to forwardClick. It logs no analytics event of its own.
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
import kotlin.jvm.internal.Ref

class GoodsActivityDetailItemFragmentInitClickSingleClickLoginInterceptDefault2(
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
            // The gates run in a fixed order: login first, then phone binding, and only then
            // forwarding. A user who is logged out and unbound is sent to login only.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // forwardClick is skipped while the goods detail is null. The throttle window
                    // has still been restarted.
                    fragment.mGoodsDetail?.let {
                        fragment.forwardClick(it)
                    }
                }
            } else {
                // Reached when needBind is false, so only login is required.
                fragment.mGoodsDetail?.let {
                    fragment.forwardClick(it)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Throttles clicks, applies the login and optional phone-binding gate, and then passes the click
 * on to the listener attached to ivLike.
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
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentItemGoodsDetailBinding
import kotlin.jvm.internal.Ref

class GoodsActivityDetailItemFragmentInitClickSingleClickLoginInterceptDefault4(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val binding: GoodsFragmentItemGoodsDetailBinding
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // Ordering matters: when logged out, only the login event is sent, whatever needBind
            // is.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // The click passes only to whatever listener ivLike has. That listener may
                    // apply its own throttle and gate a second time.
                    binding.ivLike.callOnClick()
                }
            } else {
                binding.ivLike.callOnClick()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Throttles clicks, applies the login and optional phone-binding gate, and then passes an accepted
 * click on to the listener attached to ivComment.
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

class GoodsActivityDetailItemFragmentInitClickSingleClickLoginInterceptDefault6(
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
            if (!isLogin()) {
                // Redirects do not open the comment entry. The user has to tap again after logging
                // in or binding a phone, and that tap is subject to the throttle window.
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // callOnClick runs the listener of ivComment directly. If ivComment has no
                    // listener, nothing happens.
                    binding.ivComment.callOnClick()
                }
            } else {
                binding.ivComment.callOnClick()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

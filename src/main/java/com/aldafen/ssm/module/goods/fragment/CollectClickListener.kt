/*
 * Gates a collect tap behind login and, when needBind is set, a bound phone number. It then
 * forwards the tap by clicking the binding's ivCollect view in code, so that view's own listener
 * does the work. The debounce state comes from shared reference holders, so listeners given the
 * same pair share one window.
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

class CollectClickListener(
    private val hasClick: kotlin.jvm.internal.Ref.BooleanRef,
    private val lastClickTime: kotlin.jvm.internal.Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val binding: GoodsFragmentItemGoodsDetailBinding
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
                    // callOnClick invokes ivCollect's registered listener directly, without a
                    // touch event; if ivCollect has no listener, nothing happens.
                    binding.ivCollect.callOnClick()
                } else {
                    if (!SpManager.isBoundPhoneNumber()) {
                        // Users without a bound phone number are routed to phone binding, and the
                        // tap is not forwarded.
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        binding.ivCollect.callOnClick()
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Handles a tap on a customer-service entry by running a debounce, then a login check, then an
 * optional phone-binding check, and finally re-dispatching the tap to the binding's ivCustomer
 * view. The debounce state lives in the Ref holders passed in by the caller, so listeners given
 * the same holders share one window.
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
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentItemGoodsNormalDetailBinding

import kotlin.jvm.internal.Ref

internal class CustomerIconClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val binding: GoodsFragmentItemGoodsNormalDetailBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a duration of 500, if a tap is accepted at 1000 then a tap at 1300 gives 300 and is
        // dropped, while one at 1500 passes; while hasClick is false, any tap passes.
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            // The window restarts before the login check, so a tap that only raises the login
            // prompt still blocks taps for the full duration.
            hasClick.element = true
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

            if (needBind && !SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                // callOnClick runs whatever listener ivCustomer already has, so the real
                // customer-service action lives there.
                binding.ivCustomer.callOnClick()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Gates a forward tap behind a debounce, a login check and an optional phone-binding check, then
 * replays the tap on the binding's ivForward view. Debounce state sits in the caller-owned Ref
 * holders, so that state outlives this listener and is shared with any other listener given the
 * same holders.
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

internal class ForwardClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val binding: GoodsFragmentItemGoodsNormalDetailBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            // Both holders are written before login is checked, so a tap that only triggers the
            // login prompt still starts a new window.
            hasClick.element = true
            lastClickTime.element = currentTime
            if (!isLogin()) {
                sendEvent(
                    EventMessageBean(
                        "JUMP_TO_TOLOGIN",
                        "message"
                    )
                )
                // The early return skips the tracking call at the end, so this call keeps each tap
                // reported exactly once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            if (needBind && !SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                // The forward behaviour itself is whichever click listener ivForward already has;
                // this listener only adds the gating in front of it.
                binding.ivForward.callOnClick()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

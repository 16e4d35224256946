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

/**
 * Debounced, login-gated forwarder to the collect icon. The debounce state sits in Ref holders the
 * caller owns, so listeners given the same refs share one window.
 */
internal class CollectClickListener(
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
            // While hasClick is false any click passes. After that, with duration 500 and the last
            // click at 1000, a tap at 1300 is dropped and one at 1500 runs.
            hasClick.element = true
            // The time is stamped before the login check, so a tap that only redirects to login
            // still blocks repeats for duration ms.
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
                // callOnClick runs ivCollect's listener synchronously, without a real touch or
                // click sound.
                binding.ivCollect.callOnClick()
            }
        }
        // This also runs for dropped taps. The not-logged-in path tracks before its early return
        // instead, so each tap is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Handles a throttled tap with the same login check and optional phone-binding check, then replays
 * a click on the ivQuestion view so that view's own listener does the work.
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

/**
 * 需登录的点击：转交给 ivQuestion 的点击处理。
 */
class InitClickLoginInterceptListener2(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val binding: GoodsFragmentItemGoodsNormalDetailBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else {
                // Both cases are merged here: the phone binding is checked only when needBind is
                // true, and unbound users go to the bind-phone screen.
                if (!needBind || SpManager.isBoundPhoneNumber()) {
                    // callOnClick runs whatever listener ivQuestion has at that moment; if it has
                    // none, nothing happens.
                    binding.ivQuestion.callOnClick()
                } else {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                }
            }
        }
        // Tracked for every tap, whether accepted or dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

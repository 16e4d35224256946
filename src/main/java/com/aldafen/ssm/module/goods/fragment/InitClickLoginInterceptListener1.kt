/*
 * Handles a throttled tap that first checks login and, when needBind is set, checks for a bound
 * phone number, then asks the shared view model to open questions for the current goods. An
 * accepted tap updates the throttle state before any of these checks, so a tap that only redirects
 * to login or phone binding still starts the cool-down.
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

/** 需登录的点击：打开商品问答。 */
class InitClickLoginInterceptListener1(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            // When the user is not logged in, only a login-jump event is posted and nothing else
            // runs.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else {
                if (!needBind) {
                    // If no goods detail is loaded yet, the tap does nothing beyond using up the
                    // throttle window.
                    fragment.mGoodsDetail?.let { data ->
                        fragment.sharedViewModel.openQuestion(data.goodsId, data.merchantsId)
                    }
                } else {
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        fragment.mGoodsDetail?.let { data ->
                            fragment.sharedViewModel.openQuestion(data.goodsId, data.merchantsId)
                        }
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

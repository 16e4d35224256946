/*
 * Gates the follow toggle behind login and, when needBind is true, a bound phone number.
 * Logged-out users get a JUMP_TO_TOLOGIN event and unbound users are routed to the bind-phone
 * screen. Otherwise PRODUCT_LIKE_TOGGLE is tracked with the goods id before likeClick updates the
 * follow state.
 */
package com.aldafen.ssm.module.goods.fragment

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * When needBind is false, any logged-in user reaches likeClick without the phone check.
 */
private class GoodsDetailItemFragmentInitClickSingleClickLoginIntercept3(private val needBind: Boolean,private val fragment: GoodsDetailItemFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!isLogin()) {
            // 没登录
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
        } else if (needBind) {
            // 检查是否绑定手机
            // 没有手机号，跳转到绑定页面
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                // 埋点：关注/取消
                SensorsAnalyticsAPI.getInstance().track("PRODUCT_LIKE_TOGGLE", fragment.mGoodsDetail?.goodsId)
                // 更新关注/取消状态
                fragment.likeClick()
            }
        } else {
            // 埋点：关注/取消
            SensorsAnalyticsAPI.getInstance().track("PRODUCT_LIKE_TOGGLE", fragment.mGoodsDetail?.goodsId)
            // 更新关注/取消状态
            fragment.likeClick()
        }
        // This runs after every branch, so the tap is recorded even when the user is redirected.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

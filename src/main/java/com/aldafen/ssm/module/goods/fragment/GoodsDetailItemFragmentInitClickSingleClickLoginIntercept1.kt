/*
 * Guards the share action behind login and, when needBind is true, a bound phone number. A
 * logged-out user triggers a JUMP_TO_TOLOGIN event, and a logged-in user without a bound phone is
 * routed to the bind-phone screen. Otherwise PRODUCT_SHARE_CLICK is tracked and forwardClick opens
 * the share panel for mGoodsDetail, which is skipped if that detail is null.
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

private class GoodsDetailItemFragmentInitClickSingleClickLoginIntercept1(private val needBind: Boolean,private val fragment: GoodsDetailItemFragment) : View.OnClickListener {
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
                // 埋点：点击转发
                SensorsAnalyticsAPI.getInstance().track("PRODUCT_SHARE_CLICK", fragment.mGoodsDetail?.goodsId)
                // 呼起转发分享面板
                fragment.mGoodsDetail?.let { fragment.forwardClick(it) }
            }
        } else {
            // 埋点：点击转发
            SensorsAnalyticsAPI.getInstance().track("PRODUCT_SHARE_CLICK", fragment.mGoodsDetail?.goodsId)
            // 呼起转发分享面板
            fragment.mGoodsDetail?.let { fragment.forwardClick(it) }
        }
        // This runs after every branch, so the tap is recorded even when the user is redirected.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

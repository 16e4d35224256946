/*
 * Opens the fragment's comment dialog behind the login and optional phone-binding gate. A comment
 * analytics event with the goods id is logged just before each time the dialog is shown.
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
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlin.jvm.internal.Ref

class GoodsActivityDetailItemFragmentInitClickSingleClickLoginInterceptDefault5(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsActivityDetailItemFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // The event is logged when the dialog opens, before anything is submitted.
                    // Because of the safe call, the goods id is null when no detail is loaded.
                    SensorsAnalyticsAPI.getInstance()
                        .track("PRODUCT_COMMENT_SUBMIT", fragment.mGoodsDetail?.goodsId)
                    fragment.showCommentDialog()
                }
            } else {
                SensorsAnalyticsAPI.getInstance()
                    .track("PRODUCT_COMMENT_SUBMIT", fragment.mGoodsDetail?.goodsId)
                // Shown even when mGoodsDetail is null, since this listener checks nothing beyond
                // login.
                fragment.showCommentDialog()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

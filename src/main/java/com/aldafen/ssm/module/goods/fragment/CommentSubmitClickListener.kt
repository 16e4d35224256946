/*
 * Gates comment submission with the same login and phone-binding checks as the icon listeners.
 * When both checks pass, it records a PRODUCT_COMMENT_SUBMIT analytics event with the goods id and
 * asks the fragment to show its comment dialog.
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

/** 提交按钮点击监听器 */
class CommentSubmitClickListener(
    private val needBind: Boolean,
    private val fragment: GoodsDetailItemFragment
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when {
            !isLogin() -> {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            }

            needBind && !SpManager.isBoundPhoneNumber() -> {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }

            else -> {
                SensorsAnalyticsAPI.getInstance()
                    .track("PRODUCT_COMMENT_SUBMIT", fragment.mGoodsDetail?.goodsId)
                fragment.showCommentDialog()
            }
        }
        // This auto-track call runs after every branch, separately from the submit event above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

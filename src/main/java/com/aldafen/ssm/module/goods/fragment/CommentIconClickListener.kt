/*
 * Click handler for the comment icon. A logged-out user sends a login-jump event. If needBind is
 * set and no phone is bound, the user is routed to the bind-phone screen. Otherwise, the click is
 * forwarded to ivComment.
 */
package com.aldafen.ssm.module.goods.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.goods.databinding.FragmentItemGoodsDetailBinding

/** 评论按钮点击监听器 */
class CommentIconClickListener(
    private val needBind: Boolean,
    private val binding: FragmentItemGoodsDetailBinding
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when {
            !isLogin() -> {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            }

            // Login is checked first, so a logged-out user never reaches the phone-binding check,
            // whatever needBind is.
            needBind && !SpManager.isBoundPhoneNumber() -> {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }

            else -> {
                binding.ivComment.run { callOnClick() }
            }
        }
        // Tracking happens on every click, whether or not the click was forwarded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

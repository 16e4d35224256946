/*
 * Starts a chat with the crowdfunding item's owner on tap, behind the same shared-reference
 * throttle. Logged-out users only trigger a login event. When needBind is set, users without a
 * bound phone number are routed to the bind screen instead.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.common.utils.toGroupIm
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import kotlin.jvm.internal.Ref

/** 发起聊天，未登录先跳转登录，需要时先绑定手机号 */
class ChatClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: CrowdfundingDetailsFragment,
    private val bean: CrowdfundingFeedBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val nowTime = SystemClock.elapsedRealtime()
        if (!hasClick.element || nowTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = nowTime
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else {
                // Without needBind the phone check is skipped. Both chat branches pass the owner's
                // user id as a string, or an empty string when userInfo or userId is null.
                if (!needBind) {
                    fragment.toGroupIm(bean.userInfo?.userId?.toString() ?: "")
                } else if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    fragment.toGroupIm(bean.userInfo?.userId?.toString() ?: "")
                }
            }
        }
        // Analytics tracking runs on every tap, including throttled and logged-out ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

/*
 * Turns a private-message tap into a tracked, gated jump to a chat with the post's creator.
 */
package com.aldafen.ssm.module.together.detail

import android.view.View
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/** 点击私信；需要登录和手机号绑定状态；跳转到私信页面 */
class PrivateMessageClick(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        SensorsAnalyticsAPI.getInstance().track("QSLS_CLICK_MESSAGE", item.postId)
        // The tracking call above fires before either gate.
        if (activity.isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        // creator and its userId must be non-null here, or !! throws.
        activity.toPrivate(item.creator?.userId!!)
    }
}

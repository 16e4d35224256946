/*
 * Handles a tap on a crowdfunding item's contact control. After a login check, and a phone binding
 * check when needBind is set, it opens a group chat with the item's author through the detail
 * activity. The tap is reported to the analytics helper whichever branch runs.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class ContactClickListener(
    private val needBind: Boolean, private val activity: CrowdfundingDetailsActivity, private val bean: CrowdfundingFeedBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            !isLogin() -> sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            // A missing author id is passed on as an empty string.
            !needBind -> activity.toGroupIm(bean.userInfo?.userId?.toString() ?: "")
            !SpManager.isBoundPhoneNumber() -> aRouterJump("/module_login/BindPhoneNumberActivity")
            else -> activity.toGroupIm(bean.userInfo?.userId?.toString() ?: "")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Tip click handler. Logged-out users trigger a login jump event, and users who must bind a phone
 * but have not are sent to the bind screen. Otherwise the activity's bean runs clickTip.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin

class TipClickListener(private val needBind: Boolean, private val activity: CrowdfundingDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!isLogin()) {
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
        } else {
            // When needBind is false, the phone-binding check is skipped entirely.
            if (!needBind) {
                if (activity.mBean != null) {
                    with(activity) { mBean!!.clickTip() }
                }
            } else {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    if (activity.mBean != null) {
                        with(activity) { mBean!!.clickTip() }
                    }
                }
            }
        }
        // Analytics tracking runs on every path, including the login and bind redirects.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Opens the activity's redirect URL in a web page that can be shared, with the activity name as
 * the share title.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.common.utils.aRouterJumpWebWithShare
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo

internal object ActivityDetailQueryCallback : (SysActivityInfo) -> Unit {
    override fun invoke(data: SysActivityInfo) {
        // Nothing happens when the URL is null or empty.
        if (!data.redirectUrl.isNullOrEmpty()) {
            // The share link is the same URL with &from=share appended.
            aRouterJumpWebWithShare(data.redirectUrl, "活动详情", data.activityName, data.redirectUrl+"&from=share")
        }
    }
}

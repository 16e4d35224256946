/*
 * The body is empty, so a launch-page error produces neither a toast nor a callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ActivityLaunchPageResp>.onLaunchPageError(e: Throwable) {
    // Errors are ignored.
}

/*
 * Forwards a launch-page response's data payload to a flow collector as a single emission.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import kotlinx.coroutines.flow.FlowCollector

/**首页启动页图列表 */
internal suspend fun launchPageBlock(
    collector: FlowCollector<ActivityLaunchPageResp?>,
    response: BaseResponseNullable<ActivityLaunchPageResp>
) {
    // Emits data without checking the response status first, so a null payload reaches collectors
    // too.
    collector.emit(response.data)

}

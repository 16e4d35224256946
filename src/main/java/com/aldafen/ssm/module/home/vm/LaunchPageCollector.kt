/*
 * Wraps a callback as a collector of nullable launch-page responses: each non-null response is
 * forwarded, and each null emission is dropped, so the callback never sees null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import kotlinx.coroutines.flow.FlowCollector

class LaunchPageCollector(
    private val callback: (ActivityLaunchPageResp) -> Unit,
) : FlowCollector<ActivityLaunchPageResp?> {
    override suspend fun emit(resp: ActivityLaunchPageResp?) {
        if (resp != null) callback(resp)
    }
}

/*
 * Wraps a plain callback as a FlowCollector, calling it once for each AppVersionResponse emitted.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.AppVersionResponse
import kotlinx.coroutines.flow.FlowCollector

class LatestVersionCollector(
    private val callback: (AppVersionResponse) -> Unit,
) : FlowCollector<AppVersionResponse> {
    override suspend fun emit(response: AppVersionResponse) {
        callback(response)
    }
}

/*
 * On error, ignores the throwable and simply runs the given callback, with no toast or log.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.StartLiveResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StartLiveResponse>.endLiveErrorHandler(
    callback: () -> Unit,
    e: Throwable,
) {
    callback()
}

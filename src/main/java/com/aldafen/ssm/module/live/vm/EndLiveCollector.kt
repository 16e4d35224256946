/*
 * Collects start-live responses but ignores their content, firing the no-argument callback once
 * for each emitted response.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.StartLiveResponse
import kotlinx.coroutines.flow.FlowCollector

private class EndLiveCollector(
    private val callback: () -> Unit,
) : FlowCollector<StartLiveResponse> {
    override suspend fun emit(value: StartLiveResponse) {
        callback()
    }
}

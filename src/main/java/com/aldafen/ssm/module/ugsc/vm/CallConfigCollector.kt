/*
 * Turns a callback into a flow collector for call configuration responses.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CallConfigCollector(
    private val callback: (CallConfigResponse) -> Unit,
) : FlowCollector<CallConfigResponse?> {
    override suspend fun emit(value: CallConfigResponse?) {
        // Null emissions never reach the callback.
        value?.let { callback(it) }
    }
}

/*
 * Hands each emitted pre-live response, possibly null, to the callback after switching to
 * Dispatchers.Main. The callback therefore runs on the main thread whatever dispatcher collects.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.PreLiveResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class PreLiveCollector(private val callback: (PreLiveResponse?) -> Unit) : FlowCollector<PreLiveResponse?> {
    override suspend fun emit(value: PreLiveResponse?) {
        withContext(Dispatchers.Main) {
            callback(value)
        }
    }
}

/*
 * Collects Boolean flow values and passes each, with the callback, to applyLiveRoomCallback on the
 * main thread.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ApplyLiveRoomCollector(
    private val callback: (Boolean) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Emit suspends until this main-thread call returns, whatever dispatcher the flow is
        // collected on.
        withContext(Dispatchers.Main) {
            applyLiveRoomCallback(callback, value)
        }
    }
}

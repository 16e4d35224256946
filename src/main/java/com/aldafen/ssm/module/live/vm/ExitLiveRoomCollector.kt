/*
 * Collects any value and discards it, doing nothing per emission.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

private object ExitLiveRoomCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}

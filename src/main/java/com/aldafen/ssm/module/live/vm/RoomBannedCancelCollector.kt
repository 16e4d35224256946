/*
 * Passes every Boolean the flow emits directly to the callback, with no filtering or
 * transformation.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

class RoomBannedCancelCollector<T>(private val callback: (ban:Boolean) -> Unit):FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        callback.invoke(value)
    }
}

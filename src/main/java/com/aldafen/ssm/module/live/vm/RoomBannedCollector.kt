/*
 * Each emitted Boolean goes unchanged to the callback, once per emission.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

class RoomBannedCollector<T>(private val callback: (ban:Boolean) -> Unit):FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        callback.invoke(value)
    }
}

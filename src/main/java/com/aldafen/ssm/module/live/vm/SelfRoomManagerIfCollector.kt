/*
 * Passes each emitted Boolean straight to the callback, in the collecting coroutine's context.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

internal class SelfRoomManagerIfCollector(
    private val callback: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        callback(value)
    }
}

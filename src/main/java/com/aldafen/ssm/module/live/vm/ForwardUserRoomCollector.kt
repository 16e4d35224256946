/*
 * Accepts any emitted value and does nothing with it.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

private object ForwardUserRoomCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}

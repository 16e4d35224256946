/*
 * Drains a string flow, discarding every emitted value with no side effect.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

object KeepLiveCollector : FlowCollector<String> {

    override suspend fun emit(value: String) {}
}

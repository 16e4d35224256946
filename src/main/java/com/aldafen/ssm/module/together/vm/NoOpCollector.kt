/*
 * Collector that accepts every emitted value and does nothing with it.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

private object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { /* no-op */ }
}

/*
 * Collector for String flows that discards every emitted value, with no side effects.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

object CollectSink : FlowCollector<String> {
    override suspend fun emit(value: String) {}
}

/*
 * Collector for String flows that discards every emitted value.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

object DownloadSink : FlowCollector<String> {
    override suspend fun emit(value: String) {}
}

/*
 * Collector that ignores the content of each emitted String and only invokes the no-argument
 * callback.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class DislikePostSink(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}

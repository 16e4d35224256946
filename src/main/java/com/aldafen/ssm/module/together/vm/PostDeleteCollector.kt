/*
 * A flow collector that ignores each emitted string and runs the no-argument callback once per
 * emission.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

class PostDeleteCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}

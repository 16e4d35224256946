/*
 * A flow collector that runs the no-argument callback once for every emitted string, discarding
 * the value itself.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

class PostOperateLikeCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}

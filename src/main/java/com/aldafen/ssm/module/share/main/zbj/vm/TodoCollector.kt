/*
 * Passes every emitted string to the callback unchanged, with no filtering.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

class TodoCollector(
    private val callback: (String) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

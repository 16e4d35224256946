/*
 * Runs the given callback for every emitted string and discards the value itself.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

private class UnJoinCollector(
    private val callback: () -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}

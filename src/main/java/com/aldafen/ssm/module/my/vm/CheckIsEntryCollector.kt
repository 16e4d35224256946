/*
 * Forwards each Boolean it receives, unchanged and in order, to the wrapped FlowCollector.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class CheckIsEntryCollector(
    private val flow: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        flow.emit(value)
    }
}

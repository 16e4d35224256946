/*
 * Ignores the emitted string and reports success by calling the callback with true.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class SaveQuickActionCollector(
    private val callback: (Boolean) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(true)
    }
}

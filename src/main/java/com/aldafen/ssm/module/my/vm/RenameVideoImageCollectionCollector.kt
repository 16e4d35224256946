/*
 * Passes each emitted string unchanged to the callback, once per emission, in order.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class RenameVideoImageCollectionCollector(
    private val callback: (String) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

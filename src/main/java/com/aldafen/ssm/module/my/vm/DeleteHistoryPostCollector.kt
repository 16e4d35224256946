/*
 * Passes every emitted value, null included, to the callback without inspecting it.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteHistoryPostCollector(
    private val callback: (Any?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback.invoke(value)
    }
}

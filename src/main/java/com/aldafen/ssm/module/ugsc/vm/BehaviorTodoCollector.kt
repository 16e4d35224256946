/*
 * Passes each emitted string unchanged to the callback, synchronously inside emit, so values
 * arrive in order.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 收集
 */
internal class BehaviorTodoCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}

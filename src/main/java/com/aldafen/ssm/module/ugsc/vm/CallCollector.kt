/*
 * Invokes the no-argument callback once for each emitted string and ignores the string's value.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 收集
 */
internal class CallCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}

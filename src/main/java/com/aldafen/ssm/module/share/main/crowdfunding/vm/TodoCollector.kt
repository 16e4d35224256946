/*
 * Passes every string a collected flow emits to the wrapped callback, one call per value.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

internal class TodoCollector<T>(private val callback: (String) -> Unit): FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

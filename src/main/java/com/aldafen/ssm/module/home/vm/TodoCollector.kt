/*
 * Passes every emitted String to the callback unchanged, null included, unlike the null-filtering
 * collectors above.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

internal class TodoCollector(private val callback: (String?) -> Unit) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        callback(value)
    }
}

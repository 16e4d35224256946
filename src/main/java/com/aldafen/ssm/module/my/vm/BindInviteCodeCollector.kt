/*
 * Passes each emitted String unchanged to the callback, with one call per emission.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

class BindInviteCodeCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

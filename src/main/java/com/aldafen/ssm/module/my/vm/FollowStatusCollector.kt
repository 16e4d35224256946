/*
 * Relays each emitted status string directly to the callback, one call per emission.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowStatusCollector(private val callback: (String) -> Unit)
    : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

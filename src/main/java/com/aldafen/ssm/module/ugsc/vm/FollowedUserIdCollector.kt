/*
 * Passes each emitted String directly to the callback, one call per emission.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowedUserIdCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

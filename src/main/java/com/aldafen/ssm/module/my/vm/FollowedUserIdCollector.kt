/*
 * Fires the no-argument callback once for each emitted string, so each emission serves only as a
 * signal.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowedUserIdCollector(private val callback: () -> Unit)
    : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The emitted value is ignored.
        callback()
    }
}

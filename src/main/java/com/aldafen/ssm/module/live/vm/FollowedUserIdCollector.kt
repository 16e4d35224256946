/*
 * Passes each emitted String straight to the callback, on the collecting coroutine's context.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

private class FollowedUserIdCollector(
    private val callback: (String) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

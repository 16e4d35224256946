/*
 * Passes each emitted String straight to the onSuccess callback.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

private class FollowStatusCollector(private val onSuccess: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onSuccess(value)
    }
}

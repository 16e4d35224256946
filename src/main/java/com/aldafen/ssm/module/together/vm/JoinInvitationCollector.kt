/*
 * Runs the given callback once per emitted string, ignoring the value itself.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

class JoinInvitationCollector(
    private val callback: () -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}

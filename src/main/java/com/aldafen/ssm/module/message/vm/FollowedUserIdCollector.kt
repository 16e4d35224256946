/*
 * Runs the callback for each emitted string, ignoring its value.
 */
package com.aldafen.ssm.module.message.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowedUserIdCollector(private val callback: () -> Unit) :
    FlowCollector<String> {
    override suspend fun emit(result: String) {
        callback()
    }

}

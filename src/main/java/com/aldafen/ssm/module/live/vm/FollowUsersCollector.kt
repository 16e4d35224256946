/*
 * Turns a flow of strings into a no-argument callback, ignoring every emitted value.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowUsersCollector<T>(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}

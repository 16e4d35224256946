/*
 * Calls the callback on every emission and ignores the value, even when it is null.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowedUserIdCollector(private val callback: () -> Unit) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        callback()
    }
}

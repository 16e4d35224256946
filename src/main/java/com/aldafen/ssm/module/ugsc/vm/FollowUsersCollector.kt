/*
 * FlowCollector that ignores the emitted string and fires the callback once for each emission.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowUsersCollector(
    private val callback: () -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}

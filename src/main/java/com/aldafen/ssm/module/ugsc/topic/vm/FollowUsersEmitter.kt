/*
 * Runs the callback once for each emitted string; the string itself is never passed on.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import kotlinx.coroutines.flow.FlowCollector

internal class FollowUsersEmitter(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback.invoke()
    }

}

/*
 * Hands each emitted string directly to the callback, with no filtering or transformation here.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowUsersCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}

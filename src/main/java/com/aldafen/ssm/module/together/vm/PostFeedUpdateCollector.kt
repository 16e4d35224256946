/*
 * A flow collector that passes every emitted feed-update string, unchanged, to the callback.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

class PostFeedUpdateCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

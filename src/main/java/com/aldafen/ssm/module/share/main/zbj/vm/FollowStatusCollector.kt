/*
 * Passes every emitted string straight to the callback, unchanged and in emission order.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowStatusCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}

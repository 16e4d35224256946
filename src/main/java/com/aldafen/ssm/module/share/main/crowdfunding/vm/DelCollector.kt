/*
 * Forwards each emitted string unchanged to the callback, with no other processing.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

class DelCollector(private val callback: (String) -> Unit): FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}

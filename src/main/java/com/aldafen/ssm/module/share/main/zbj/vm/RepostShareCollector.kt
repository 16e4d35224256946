/*
 * Calls the callback once for each emitted string, and the string itself is discarded.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

class RepostShareCollector(
    private val callback: () -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}

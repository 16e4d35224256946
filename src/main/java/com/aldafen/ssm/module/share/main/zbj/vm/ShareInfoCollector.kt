/*
 * Wraps a (String) -> Unit callback as a FlowCollector and passes each emitted string straight to
 * it.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoCollector(private val callback: (String) -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback(value)
    }

}

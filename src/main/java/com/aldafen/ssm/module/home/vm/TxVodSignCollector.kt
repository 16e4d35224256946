/*
 * Passes each signature string the flow emits straight to the callback, unchanged.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class TxVodSignCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}

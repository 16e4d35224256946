/*
 * Passes each emitted string to the callback as it is, with no parsing here.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

class PayCoinResultCollector(
    private val callback: (String) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}

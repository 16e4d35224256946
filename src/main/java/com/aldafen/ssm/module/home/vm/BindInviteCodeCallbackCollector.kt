/*
 * Passes every String emitted by a flow straight to the callback, one call per emission.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

private class BindInviteCodeCallbackCollector(private val callback: ((String) -> Unit)) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}

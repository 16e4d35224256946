/*
 * Passes a condition-check failure's message to the chat view model's toastMsg, using an empty
 * string when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class ConditionIsOkErrorHandler(
    private val viewModel: ChatViewModel,
) {
    suspend fun handle(
        collector: FlowCollector<Boolean>,
        e: Throwable,
    ) {
        viewModel.toastMsg(e.message ?: "")
    }
}

/*
 * Reports a successful clear-unread request to the UI as a one-off event.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.module.message.di.bean.MessageUiEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ClearUnreadCollector(
    private val viewModel: MessageViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // The emitted string is ignored.
        viewModel._uiEvent.send(MessageUiEvent.ClearUnreadSuccess)
    }

}

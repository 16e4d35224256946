/*
 * After a message is sent, resets the input state, notifies the UI and restarts polling.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.module.message.di.bean.MessageUiEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SendMessageSuccessCollector(
    private val viewModel: MessageViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel._uiState.update {
            // Unlike the send error handler, content is cleared here together with isLoading.
            it.copy(content = "", isLoading = false)
        }
        viewModel._uiEvent.send(MessageUiEvent.SendSuccess)
        viewModel.restartPolling()
    }

}

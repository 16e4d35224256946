package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SendMessageErrorHandler(
    private val viewModel: MessageViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<String>, error: Throwable) {
        toastBlack(error.message.orEmpty())
        // isSending is cleared but inputText is kept, so the same text can be resent.
        viewModel._uiState.update {
            it.copy(
                isSending = false,
                hasError = true,
            )
        }
    }

}

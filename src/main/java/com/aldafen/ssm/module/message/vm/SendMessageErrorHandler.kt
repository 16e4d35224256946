package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SendMessageErrorHandler(
    private val viewModel: MessageViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<String>, error: Throwable) {
        toastBlack(error.message.orEmpty())
        // isLoading is cleared but content is kept, so the same text can be resent.
        viewModel._uiState.update {
            it.copy(
                isLoading = false,
                hasError = true,
            )
        }
    }

}

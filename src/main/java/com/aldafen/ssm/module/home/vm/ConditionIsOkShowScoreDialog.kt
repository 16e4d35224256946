/*
 * Asks the view to show the score dialog by sending ShowScoreDialog through the view model's
 * _viewEvent.
 */
package com.aldafen.ssm.module.home.vm

class ConditionIsOkShowScoreDialog(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        viewModel._viewEvent.send(ChatViewEvent.ShowScoreDialog)
    }
}

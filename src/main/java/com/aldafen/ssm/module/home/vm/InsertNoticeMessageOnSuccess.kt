/*
 * After a successful insert, sends LoadMore through the view model's _viewEvent.
 */
package com.aldafen.ssm.module.home.vm

class InsertNoticeMessageOnSuccess(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        viewModel._viewEvent.send(ChatViewEvent.LoadMore)
    }
}

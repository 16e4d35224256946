/*
 * Function object that, when invoked, has the chat view model insert a notice message.
 */
package com.aldafen.ssm.module.home.vm

class AddInterceptorOnInsertOutgoingMessage(
    private val viewModel: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.insertNoticeMessage()
    }
}

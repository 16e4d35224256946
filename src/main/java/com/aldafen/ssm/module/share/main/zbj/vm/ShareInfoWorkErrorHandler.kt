/*
 * Used as a flow catch action: it sends the throwable to the view model's ZBJPublishError, then
 * toasts the message, or an empty string when the message is null.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoWorkErrorHandler(
    private val viewModel: ZBJViewModel
) : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        viewModel.ZBJPublishError.postValue(e)
        toastBlack(e.message ?: "")
    }

}

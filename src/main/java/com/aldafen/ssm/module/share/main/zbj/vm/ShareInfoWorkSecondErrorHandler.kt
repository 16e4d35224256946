/*
 * Matches the flow catch signature. It posts the throwable to the view model's ZBJPublishError and
 * toasts its message, with an empty string when none exists.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoWorkSecondErrorHandler(
    private val viewModel: ZBJViewModel
) : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        viewModel.ZBJPublishError.postValue(e)
        toastBlack(e.message ?: "")
    }

}

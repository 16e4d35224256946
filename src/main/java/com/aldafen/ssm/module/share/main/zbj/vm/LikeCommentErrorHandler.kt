/*
 * Shows a failed like request as a black toast of the error message; its type has the shape of a
 * Flow catch action.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

private class LikeCommentErrorHandler : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        toastBlack(error.message ?: "")
    }
}

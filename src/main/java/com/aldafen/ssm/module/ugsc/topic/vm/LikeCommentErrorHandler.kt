/*
 * Shows the failure's message as a toast, or an empty string when the throwable carries no
 * message.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import kotlinx.coroutines.flow.FlowCollector

internal class LikeCommentErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toast(e.message ?: "")
    }
}

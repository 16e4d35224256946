/*
 * Handles a failed flow of String values by showing the throwable's message as a black toast.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class FollowStatusErrorHandler : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}

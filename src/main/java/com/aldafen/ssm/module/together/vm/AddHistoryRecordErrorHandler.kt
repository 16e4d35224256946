/*
 * Handles a failed flow by showing the throwable's message as a black toast.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class AddHistoryRecordErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        // A null message becomes an empty string before toasting.
        e.message.orEmpty().toastBlack()
    }
}

/*
 * Handles an error in a String flow by toasting its message, or an empty string when the message
 * is null; nothing is emitted.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class ConcernUserErrorHandler : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<String>, p2: Throwable) {
        (p2.message ?: "").toastBlack()
    }
}

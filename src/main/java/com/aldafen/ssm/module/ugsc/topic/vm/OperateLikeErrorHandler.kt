/*
 * Toasts the failure message of a like operation, empty when null, emitting and rethrowing
 * nothing.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import kotlinx.coroutines.flow.FlowCollector

internal class OperateLikeErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<in String>, e: Throwable) {
        toast(e.message.orEmpty())
    }
}

/*
 * Flow.catch-style handler for a Boolean flow; its body returns without emitting or reporting.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class RefreshUserRemarksErrorHandler :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Boolean>, ex: Throwable) {
    }

}

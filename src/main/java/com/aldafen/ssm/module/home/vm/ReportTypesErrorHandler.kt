/*
 * Flow.catch-style handler for a String flow that toasts the failure's message, using an empty
 * string when it is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class ReportTypesErrorHandler : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<String>, ex: Throwable) {
        toastBlack(ex.message ?: "")
    }
}

/*
 * Turns a failure into a toastBlack message, using an empty string when the throwable carries no
 * message.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class QueryResultErrorHandler {

    suspend operator fun invoke(it: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

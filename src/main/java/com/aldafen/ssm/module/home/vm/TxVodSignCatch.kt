/*
 * Error handler for the VOD signature flow: it toasts the exception message and emits nothing.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class TxVodSignCatch {
    suspend operator fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

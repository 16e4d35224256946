/*
 * Shows a forward request's failure message with toastBlack, using empty text when it is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class PostForwardErrorHandler  {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

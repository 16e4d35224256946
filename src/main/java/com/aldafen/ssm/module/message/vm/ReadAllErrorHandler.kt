/*
 * Shows a read-all failure's message in a black toast and emits nothing to the collector.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal class ReadAllErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message.orEmpty())
    }

}

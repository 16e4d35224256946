/*
 * Shows the failure message as a toast, using an empty string if it is null, then calls the
 * callback with null to mark failure.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class BindLabelsErrorHandler(private val callback: (Int?) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
        callback(null)
    }
}

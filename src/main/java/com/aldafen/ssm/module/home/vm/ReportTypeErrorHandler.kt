/*
 * Displays the failure message through toastBlack, or an empty string when it is absent; the
 * collector parameter is not used.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class ReportTypeErrorHandler {

    suspend operator fun invoke(it: FlowCollector<ArrayList<String>>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}

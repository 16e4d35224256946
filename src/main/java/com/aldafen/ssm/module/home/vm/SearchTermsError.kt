/*
 * Shows a failed search-terms load through toastBlack with the error message, or an empty string
 * when it is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun searchTermsError(
    collector: FlowCollector<ArrayList<String>>,
    e: Throwable
) {
    toastBlack(e.message ?: "")
}

/*
 * Shows the thrown error's message in a black toast, or empty text if it has none.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal fun isLikeHistoryNewsError(collector: FlowCollector<String>, e: Throwable) {
    toastBlack(e.message ?: "")
}

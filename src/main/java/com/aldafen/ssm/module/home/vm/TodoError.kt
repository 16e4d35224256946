/*
 * Shows a failure through toastBlack with its message, or an empty string when the throwable has
 * no message.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun todoError(
    collector: FlowCollector<String?>,
    e: Throwable
) {
    toastBlack(e.message ?: "")
}

/*
 * Shows the error's message as a black toast, empty when null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.followedUserIdErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}

/*
 * For catch blocks on Boolean flows; sends the error message, null-safe, to toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.handleCheckIsLivingError(e: Throwable) {
    toastBlack(e.message.orEmpty())
}

/*
 * For catch blocks on String flows; the message, or empty text, goes to toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.handleCommentForwardError(e: Throwable) {
    toastBlack(e.message.orEmpty())
}

/*
 * Receiver is FlowCollector<Any?>; passes the error message, null-safe, to toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.handleDelCommentError(e: Throwable) {
    toastBlack(e.message.orEmpty())
}

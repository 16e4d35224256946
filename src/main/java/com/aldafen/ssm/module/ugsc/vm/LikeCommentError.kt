/*
 * Displays the failure message in a black toast, or empty text when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal fun likeCommentError(collector: FlowCollector<String>, e: Throwable) {
    toastBlack(e.message ?: "")
}

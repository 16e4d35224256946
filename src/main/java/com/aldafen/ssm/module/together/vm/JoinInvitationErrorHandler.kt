/*
 * Sends a failed string flow's exception message, or empty text, to toastBlack.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.joinInvitationErrorHandler(e: Throwable) {
    toastBlack(e.message ?: "")
}

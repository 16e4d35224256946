/*
 * Error handler for the join-invitation flow that passes the message, or an empty string, to
 * toastBlack.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.onJoinInvitationError(e: Throwable) {
    toastBlack(e.message ?: "")
}

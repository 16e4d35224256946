/*
 * Toasts the throwable's message; the string collector receives no replacement value after the
 * failure.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.handleFollowStatusError(e: Throwable) {
    toastBlack(e.message ?: "")
}

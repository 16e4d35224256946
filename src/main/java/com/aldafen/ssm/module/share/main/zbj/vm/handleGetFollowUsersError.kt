/*
 * Toasts the error message; no replacement string is emitted downstream.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.handleGetFollowUsersError(e: Throwable) {
    toastBlack(e.message ?: "")
}

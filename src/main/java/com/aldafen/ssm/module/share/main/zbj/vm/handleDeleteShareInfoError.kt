/*
 * Shows the failure's message in a toast and emits no fallback string to the collector.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.handleDeleteShareInfoError(e: Throwable) {
    toastBlack(e.message ?: "")
}

/*
 * Reports the failure's message, or an empty string, through toastBlack; emits nothing.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.deleteHistoryPostCatch(e: Throwable) {
    toastBlack(e.message ?: "")
}

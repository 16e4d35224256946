/*
 * Passes a failed string flow's exception message, or an empty string, to toastBlack.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 出错时弹出错误信息
 */
internal suspend fun FlowCollector<String>.followUsersErrorHandler(e: Throwable) {
    toastBlack(e.message ?: "")
}

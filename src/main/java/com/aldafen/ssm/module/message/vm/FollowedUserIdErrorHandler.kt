/*
 * Toasts the error message when following a user fails, empty if absent.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 关注用户失败时提示错误信息
 */
internal fun handleFollowedUserIdError(e: Throwable) {
    toastBlack(e.message ?: "")
}

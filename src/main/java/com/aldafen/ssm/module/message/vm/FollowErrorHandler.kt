/*
 * Shows a failed follow request's message in a black toast.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 关注请求失败时提示错误信息
 */
internal fun handleFollowError(e: Throwable) {
    toastBlack(e.message ?: "")
}
